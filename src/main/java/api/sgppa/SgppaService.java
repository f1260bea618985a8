package api.sgppa;

/**
 * Usage data sent to the vendor.
 */
public interface SgppaService {

    /**
     * Any failure to store is thrown to the caller as a checked Exception.
     */
    void storeNewAnalyticData(AnalyticDTO analytic) throws Exception;
}
