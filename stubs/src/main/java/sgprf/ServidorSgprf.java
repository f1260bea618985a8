/*
 * Substituto da API REST SGPRF (servidor dos coletores faciais M70), que nao se pode ter aqui.
 * Serve, nesta maquina, as rotas que api.SgprfApi chama, com os dados em memoria por schema:
 * REPs, horario de sincronizacao e as batidas pendentes de cada REP. Os coletores faciais atras
 * da conexao P2P sao dispositivos: sao simulados aqui (uma conexao por id de REP; as batidas que
 * a chamada de um teste ou de uma tentativa registra com registrarBatida sao relatadas como
 * "Updated" na proxima sincronizacao).
 */
package sgprf;

import api.ApiProperties;
import api.RepM70DTO;
import api.StatusConnectionDTO;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServidorSgprf {

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, List<RepM70DTO>> reps = new HashMap<>();
    private final Map<String, String> horarios = new HashMap<>();
    private final Map<Long, List<String>> batidasPendentes = new HashMap<>();
    private final Set<Long> conexoes = new HashSet<>();
    private long proximoId = 1;
    private HttpServer http;
    private String credenciais;

    public static ServidorSgprf iniciar(int porta) throws IOException {
        return iniciar(porta, ApiProperties.USERNAME_API_SGPRF, ApiProperties.PASSWORD_API_SGPRF);
    }

    /** Inicia aceitando so o usuario e a senha dados. */
    public static ServidorSgprf iniciar(int porta, String usuario, String senha) throws IOException {
        ServidorSgprf servidor = new ServidorSgprf();
        servidor.credenciais = "Basic " + Base64.getEncoder().encodeToString((usuario + ":" + senha).getBytes(StandardCharsets.UTF_8));
        servidor.http = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        servidor.http.createContext("/", servidor::atender);
        servidor.http.start();
        return servidor;
    }

    public void parar() {
        http.stop(0);
    }

    /** Uma pessoa bate o ponto no coletor facial de id repId. */
    public synchronized void registrarBatida(long repId, String batida) {
        batidasPendentes.computeIfAbsent(repId, k -> new ArrayList<>()).add(batida);
    }

    private synchronized void atender(HttpExchange troca) throws IOException {
        if (!credenciais.equals(troca.getRequestHeaders().getFirst("Authorization"))) {
            responder(troca, 401, "Unauthorized");
            return;
        }
        String metodo = troca.getRequestMethod();
        String[] partes = troca.getRequestURI().getPath().split("/");
        Map<String, String> parametros = new HashMap<>();
        if (troca.getRequestURI().getQuery() != null) {
            for (String par : troca.getRequestURI().getQuery().split("&")) {
                String[] chaveValor = par.split("=", 2);
                parametros.put(chaveValor[0], chaveValor.length > 1 ? chaveValor[1] : "");
            }
        }
        byte[] corpo = troca.getRequestBody().readAllBytes();
        String schema = partes.length > 1 ? partes[1] : "";
        List<RepM70DTO> repsSchema = reps.computeIfAbsent(schema, k -> new ArrayList<>());
        try {
            if (partes.length == 3 && partes[2].equals("schedule-sync")) {
                if (metodo.equals("GET")) {
                    responder(troca, 200, mapper.writeValueAsString(horarios.getOrDefault(schema, "00:00")));
                } else {
                    String horario = mapper.readValue(corpo, String.class);
                    if (horario == null || !horario.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                        responder(troca, 400, "Horario invalido");
                    } else {
                        horarios.put(schema, horario);
                        responder(troca, 200, "true");
                    }
                }
            } else if (partes.length == 3 && partes[2].equals("reps")) {
                if (metodo.equals("GET")) {
                    List<RepM70DTO> daEmpresa = new ArrayList<>();
                    for (RepM70DTO rep : repsSchema) {
                        if (String.valueOf(rep.getFkEnterprise()).equals(parametros.get("enterprise"))) {
                            daEmpresa.add(rep);
                        }
                    }
                    responder(troca, 200, mapper.writeValueAsString(daEmpresa));
                } else {
                    RepM70DTO rep = mapper.readValue(corpo, RepM70DTO.class);
                    rep.setId(proximoId++);
                    rep.setCompanySchema(schema);
                    repsSchema.add(rep);
                    responder(troca, 201, "true");
                }
            } else if (partes.length >= 4 && partes[2].equals("reps")) {
                long id = Long.parseLong(partes[3]);
                RepM70DTO rep = null;
                for (RepM70DTO r : repsSchema) {
                    if (r.getId() == id) {
                        rep = r;
                    }
                }
                if (rep == null) {
                    responder(troca, 404, "REP nao encontrado");
                } else if (partes.length == 4 && metodo.equals("PUT")) {
                    RepM70DTO novo = mapper.readValue(corpo, RepM70DTO.class);
                    novo.setId(id);
                    novo.setCompanySchema(schema);
                    repsSchema.set(repsSchema.indexOf(rep), novo);
                    responder(troca, 200, "true");
                } else if (partes.length == 4 && metodo.equals("DELETE")) {
                    repsSchema.remove(rep);
                    conexoes.remove(id);
                    responder(troca, 200, "true");
                } else if (partes.length == 5 && metodo.equals("POST")) {
                    StatusConnectionDTO status = new StatusConnectionDTO();
                    status.setSuccess(!conexoes.contains(id));
                    status.setMsg(status.isSuccess() ? "Conectado" : "O REP ja esta conectado");
                    conexoes.add(id);
                    status.setCurrentMachineNumber(id);
                    status.setCurrentLocalMachineNumber(rep.getMachineNumber());
                    responder(troca, 200, mapper.writeValueAsString(status));
                } else if (partes.length == 5 && metodo.equals("DELETE")) {
                    responder(troca, conexoes.remove(id) ? 200 : 409, "true");
                } else if (partes.length == 6 && partes[5].equals("sync")) {
                    if (!conexoes.contains(id)) {
                        responder(troca, 409, "REP nao conectado");
                    } else {
                        List<String> pendentes = batidasPendentes.remove(id);
                        responder(troca, 200, mapper.writeValueAsString(pendentes == null ? "NoChanges" : "Updated"));
                    }
                } else {
                    responder(troca, 404, "Rota desconhecida");
                }
            } else {
                responder(troca, 404, "Rota desconhecida");
            }
        } catch (RuntimeException | IOException ex) {
            responder(troca, 400, String.valueOf(ex.getMessage()));
        }
    }

    private void responder(HttpExchange troca, int codigo, String texto) throws IOException {
        byte[] bytes = texto.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
    }
}
