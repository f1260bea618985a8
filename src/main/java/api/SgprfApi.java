/*
 * Each public method builds a path under the given schema, turns any body into JSON with the
 * shared Jackson mapper and sends it through requisicao. requisicao picks the local or cloud base
 * URL, adds Basic credentials and either returns the response text or throws on a non-2xx code.
 * Methods that return data parse that text with the mapper and let IOException through. The
 * boolean methods go through requisicaoOk instead, which turns any IOException into false. Apart
 * from the mapper, no state is kept between calls.
 */
package api;

import Interface.Principal;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Cliente REST da API SGPRF (coletores faciais M70). Usa o servidor local quando o SGP esta em
 * modo local e o da nuvem nos outros casos. Autentica com o usuario e a senha de ApiProperties.
 */
public class SgprfApi {

    /**
     * With FAIL_ON_UNKNOWN_PROPERTIES off, JSON fields that the DTOs lack are skipped instead of
     * failing the parse.
     */
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public String getScheduleSync(String schema) throws IOException {
        // The body is parsed as a JSON string, so it must be quoted text. An empty or unquoted
        // body makes readValue throw.
        return mapper.readValue(requisicao("GET", "/" + schema + "/schedule-sync", null), String.class);
    }

    public boolean setScheduleSync(String schema, String horario) throws IOException {
        // writeValueAsString sends horario as a quoted, escaped JSON string, not as raw text.
        return requisicaoOk("PUT", "/" + schema + "/schedule-sync", mapper.writeValueAsString(horario));
    }

    public List<RepM70DTO> getRepsByEnterprise(String schema, int cdEmpresa) throws IOException {
        String json = requisicao("GET", "/" + schema + "/reps?enterprise=" + cdEmpresa, null);
        // Arrays.asList returns a fixed-size list, so copying it into an ArrayList gives callers a
        // list they can add to and remove from.
        return new java.util.ArrayList<RepM70DTO>(Arrays.asList(mapper.readValue(json, RepM70DTO[].class)));
    }

    public boolean saveRep(String schema, RepM70DTO rep) throws IOException {
        return requisicaoOk("POST", "/" + schema + "/reps", mapper.writeValueAsString(rep));
    }

    public boolean updateRep(String schema, RepM70DTO rep, long id) throws IOException {
        return requisicaoOk("PUT", "/" + schema + "/reps/" + id, mapper.writeValueAsString(rep));
    }

    public boolean deleteRep(String schema, long id) throws IOException {
        return requisicaoOk("DELETE", "/" + schema + "/reps/" + id, null);
    }

    public StatusConnectionDTO getP2PConnection(String schema, int cdEmpresa, long id) throws IOException {
        String json = requisicao("POST", "/" + schema + "/reps/" + id + "/p2p?enterprise=" + cdEmpresa, null);
        return mapper.readValue(json, StatusConnectionDTO.class);
    }

    public String syncClockInDataP2P(String schema, long id, long machineNumber) throws IOException {
        // Same quoted-string rule as getScheduleSync applies here.
        return mapper.readValue(requisicao("POST", "/" + schema + "/reps/" + id + "/p2p/sync?machineNumber=" + machineNumber, null), String.class);
    }

    public boolean closeP2PConnection(String schema, int cdEmpresa, long id) throws IOException {
        return requisicaoOk("DELETE", "/" + schema + "/reps/" + id + "/p2p?enterprise=" + cdEmpresa, null);
    }

    /**
     * This catches connection failures, timeouts and HTTP errors alike. For an HTTP error the
     * printed message reads "HTTP 404: <body>".
     */
    private boolean requisicaoOk(String metodo, String caminho, String corpo) throws IOException {
        try {
            requisicao(metodo, caminho, corpo);
            return true;
        } catch (IOException ex) {
            System.out.println("SGPRF: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Envia a requisicao e devolve o corpo da resposta; uma resposta fora de 2xx lanca IOException
     * com o codigo e o corpo.
     */
    private String requisicao(String metodo, String caminho, String corpo) throws IOException {
        // Principal.isLocal is read on every request, so a change to it takes effect from the next
        // call.
        String base = Principal.isLocal ? ApiProperties.BASE_URL_API_SGPRF_LOCAL : ApiProperties.BASE_URL_API_SGPRF;
        HttpURLConnection con = (HttpURLConnection) new URL(base + caminho).openConnection();
        con.setRequestMethod(metodo);
        // The connection must open within 10 s, and each read must finish within 60 s.
        con.setConnectTimeout(10000);
        con.setReadTimeout(60000);
        String credenciais = ApiProperties.USERNAME_API_SGPRF + ":" + ApiProperties.PASSWORD_API_SGPRF;
        // The credentials are joined as "user:password", encoded in UTF-8 and then in Base64, as
        // HTTP Basic authentication expects.
        con.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credenciais.getBytes(StandardCharsets.UTF_8)));
        // Output is enabled only when there is a body, so GET and DELETE calls with a null body
        // send nothing.
        if (corpo != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(corpo.getBytes(StandardCharsets.UTF_8));
            }
        }
        int codigo = con.getResponseCode();
        // Codes below 400 are read from the input stream and 400 and above from the error stream.
        // The error stream can be null, which is why the next step checks it.
        InputStream in = codigo < 400 ? con.getInputStream() : con.getErrorStream();
        ByteArrayOutputStream resposta = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream entrada = in) {
                entrada.transferTo(resposta);
            }
        }
        String texto = resposta.toString(StandardCharsets.UTF_8);
        // Integer division keeps the hundreds digit. 204 / 100 = 2 passes and returns an empty
        // text, while 404 / 100 = 4 or 302 / 100 = 3 throws with the code and the body.
        if (codigo / 100 != 2) {
            throw new IOException("HTTP " + codigo + ": " + texto);
        }
        return texto;
    }
}
