package api.sgppa;

/**
 * Stands in for the vendor's usage-data service, which is not rebuilt and cannot be reached: the
 * data is accepted and sent nowhere.
 */
public class SgppaServiceImpl implements SgppaService {

    @Override
    public void storeNewAnalyticData(AnalyticDTO analytic) {
    }
}
