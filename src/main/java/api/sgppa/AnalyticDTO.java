/*
 * Serializable record of one start's usage data, handed to SgppaService.storeNewAnalyticData. The
 * plan is kept as the Plan enum, and Plan.planFromString turns the server's text into one.
 */
package api.sgppa;

import java.io.Serializable;

/**
 * Usage data of one program start: program version, public IP and plan.
 */
public class AnalyticDTO implements Serializable {

    /**
     * Fixing the serial version keeps the serialized form stable when the class is changed.
     */
    private static final long serialVersionUID = 1L;

    private String ip;
    private Plan plan;
    private String version;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
