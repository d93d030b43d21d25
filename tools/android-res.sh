#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin). Turns the AAR/apklib files that
# maven-dependency-plugin copied into target/android-libs/{main,test} into:
#   - their classes (classes.jar + libs/*.jar) unzipped into target/classes (main)
#     or target/test-classes (test), so Maven's compile and test class paths see them;
#   - apklib Java sources under target/android-libs/src (added as a source root);
#   - one aapt run over src/main/res + every library's res/ giving R.java for the app
#     package, the in-tree packages that import an R of their own, every library
#     package, and target/resources.ap_;
#   - target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$(cd "$2" && pwd)
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# packages of the first commit that import an R class of their own
OWN_PACKAGES=(com.fennotix.ui com.fennotix.timepicker)
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FW" ]; then
  echo "need Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
LIBS=$T/android-libs; EX=$LIBS/exploded
rm -rf "$EX" "$LIBS/src" "$T/generated-sources/r"
mkdir -p "$EX" "$LIBS/src" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
explode() { # $1 = archive, $2 = classes destination
  local a=$1 dest=$2 d; d=$EX/$(basename "$a"); mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
  for l in "$d"/libs/*.jar; do [ -f "$l" ] && unzip -qo "$l" -d "$dest"; done
  [ -d "$d/src" ] && cp -r "$d/src/." "$LIBS/src/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  local p; p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then PKGS+=("$p"); fi
}
shopt -s nullglob
for a in "$LIBS"/main/*.aar "$LIBS"/main/*.apklib; do explode "$a" "$T/classes"; done
N_MAIN=${#PKGS[@]}
for a in "$LIBS"/test/*.aar; do explode "$a" "$T/test-classes"; done
PKGS=("${PKGS[@]:0:$N_MAIN}" "${OWN_PACKAGES[@]}")  # test AARs need no R class

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  $( [ -d "$BASE/src/main/assets" ] && echo "-A $BASE/src/main/assets" ) \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  ${EXTRA:+--extra-packages "$EXTRA"}
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-res: ${#RES_ARGS[@]} -S args, extra packages: $EXTRA"
