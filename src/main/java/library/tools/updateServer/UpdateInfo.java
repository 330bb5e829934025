/*
 * Holds a new release's version, notes and package address; only the address has a setter here.
 */
package library.tools.updateServer;

/**
 * 新版本信息：版本号、更新说明、安装包地址
 */
public class UpdateInfo {
    private String version;
    private String description;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
