#!/usr/bin/env bash
# Builds the stand-in's skin packages (stubs/server) from blue/ and pink/ into
# data/www/upload/skin/skin_<name>.apk, the paths that the app's skin list names.
set -euo pipefail
cd "$(dirname "$0")"
out=../data/www/upload/skin; mkdir -p "$out"
for s in blue pink; do
  aapt package -f -M AndroidManifest.xml -S "$s" -I /usr/share/android-framework-res/framework-res.apk -F "$out/skin_$s.apk"
done
