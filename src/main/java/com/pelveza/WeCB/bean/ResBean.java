/*
 * Carries a theme resource's color, package name, theme name and URL, plus a nested ResStatus
 * holding a current count, a content length and a file flag; all members are plain accessors that
 * neither validate nor derive values.
 */
package com.pelveza.WeCB.bean;

public class ResBean {
    /**
     * Created with each ResBean, so it starts non-null; the inner instance is bound to this outer
     * object.
     */
    public ResStatus mStatus = new ResStatus();

    public int getColor() {
        return color;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getUrl() {
        return url;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private int color;
    /**
     * Defaults to "zakj.resapk" until setPackageName replaces it.
     */
    private String packageName = "zakj.resapk";

    private String themeName;
    private String url;

    public class ResStatus {
        private long currnet;
        private long contentLenth;
        private boolean hasFile;

        public long getContentLenth() {
            return contentLenth;
        }

        public long getCurrnet() {
            return currnet;
        }

        public boolean isHasFile() {
            return hasFile;
        }

        public void setContentLenth(long contentLenth) {
            this.contentLenth = contentLenth;
        }

        public void setCurrnet(long currnet) {
            this.currnet = currnet;
        }

        /**
         * Length comes first: setData(1000, 250) gives getContentLenth 1000 and getCurrnet 250.
         */
        public void setData(long contentLenth, long currnet) {
            this.contentLenth = contentLenth;
            this.currnet = currnet;
        }

        public void setHasFile(boolean hasFile) {
            this.hasFile = hasFile;
        }
    }
}
