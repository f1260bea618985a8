package api;

/**
 * Placeholder da base de compilacao: substituido pela classe real em Coletor Facial (issue 11).
 */
public class SgprfApi {

    public SgprfApi() {
        throw new UnsupportedOperationException("pendente: Coletor Facial (issue 11)");
    }

    public String getScheduleSync(String schema) {
        throw new UnsupportedOperationException("pendente: Coletor Facial (issue 11)");
    }

    public boolean setScheduleSync(String schema, String horario) {
        throw new UnsupportedOperationException("pendente: Coletor Facial (issue 11)");
    }

    public java.util.List<RepM70DTO> getRepsByEnterprise(String schema, int cdEmpresa) {
        throw new UnsupportedOperationException("pendente: Coletor Facial (issue 11)");
    }

    public boolean saveRep(String schema, RepM70DTO rep) {
        throw new UnsupportedOperationException("pendente: Coletor Facial (issue 11)");
    }

    public boolean updateRep(String schema, RepM70DTO rep, long id) {
        throw new UnsupportedOperationException("pendente: Coletor Facial (issue 11)");
    }

    public boolean deleteRep(String schema, long id) {
        throw new UnsupportedOperationException("pendente: Coletor Facial (issue 11)");
    }

    public StatusConnectionDTO getP2PConnection(String schema, int cdEmpresa, long id) {
        throw new UnsupportedOperationException("pendente: Coletor Facial (issue 11)");
    }

    public String syncClockInDataP2P(String schema, long id, long machineNumber) {
        throw new UnsupportedOperationException("pendente: Coletor Facial (issue 11)");
    }

    public boolean closeP2PConnection(String schema, int cdEmpresa, long id) {
        throw new UnsupportedOperationException("pendente: Coletor Facial (issue 11)");
    }

}
