/*
 * Part of the SGP server stand-in (see ServidorSGP): the server's side of the REP time clocks.
 * The REPs are devices, simulated here (RepSimulado, one per collector serial); this class opens
 * and closes the sessions the client gets from conectarRepRede and runs each REP command on the
 * simulated device, keeping the server's records (employees allowed on the REP, cards,
 * fingerprints, passwords, punches) in step, as the real server does with its database.
 */
package servidor;

import Comunicacao.SGPExeption;

import Modelo.Cartao;
import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Funcionario;
import Modelo.ModelosRep;
import Modelo.StatusProcesso;

import device.model.CadMeiosDTO;
import device.model.StatusDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Reps {

    /** Fingerprints a REP with a biometric reader holds. */
    static final int CAPACIDADE_DIGITAIS = 3000;

    private final Dados dados;
    private final Map<String, RepSimulado> reps = new LinkedHashMap<String, RepSimulado>();
    /** Open sessions: session id to REP serial. */
    private final Map<String, String> sessoes = new LinkedHashMap<String, String>();

    Reps(Dados dados) {
        this.dados = dados;
    }

    /**
     * The simulated REP of that serial (written as its collector's serial when one matches),
     * made on first use.
     */
    RepSimulado rep(String serial) {
        Coletor coletor = dados.coletorPorSerial(serial);
        String chave = coletor != null ? coletor.getDsSerialRep().trim() : serial == null ? "" : serial.trim();
        return repDaChave(chave);
    }

    private synchronized RepSimulado repDaChave(String chave) {
        RepSimulado rep = reps.get(chave);
        if (rep == null) {
            rep = new RepSimulado(chave);
            reps.put(chave, rep);
        }
        return rep;
    }

    private Coletor coletorCadastrado(String serial) throws SGPExeption {
        Coletor coletor = dados.coletorPorSerial(serial);
        if (coletor == null) {
            throw new SGPExeption("REP de número de série " + serial + " não está cadastrado", true);
        }
        return coletor;
    }

    private synchronized String serialDaSessao(String sessionId) throws SGPExeption {
        String serial = sessionId == null ? null : sessoes.get(sessionId);
        if (serial == null) {
            throw new SGPExeption("A sessão de comunicação com o REP foi encerrada", true);
        }
        return serial;
    }

    /** The REP of an open session, with its collector record. */
    private RepSimulado repDaSessao(String sessionId) throws SGPExeption {
        return rep(serialDaSessao(sessionId));
    }

    private Coletor coletorDaSessao(String sessionId) throws SGPExeption {
        return coletorCadastrado(serialDaSessao(sessionId));
    }

    private Funcionario funcionarioPorPis(String pis) throws SGPExeption {
        Funcionario funcionario = dados.funcionarioPorPis(pis);
        if (funcionario == null) {
            throw new SGPExeption("Nenhum funcionário com o PIS " + pis);
        }
        return funcionario;
    }

    private static void exigeFuncionarioNoRep(RepSimulado rep, String pis) throws SGPExeption {
        if (!rep.temFuncionario(pis)) {
            throw new SGPExeption("Funcionário de PIS " + pis + " não está cadastrado no REP");
        }
    }

    // ---------------------------------------------------------------- sessions

    /**
     * Opens a session with the REP of a registered collector of a REP model and returns its id.
     * A new session replaces an older one with the same REP. The pending commands of its outbox
     * are delivered: the REP takes the employer, the employees' names and the daylight-saving
     * settings kept by the server.
     */
    String conectarRepRede(String serial) throws SGPExeption {
        synchronized (dados) {
            Coletor coletor = coletorCadastrado(serial);
            if (!coletor.isCircuitec()) {
                throw new SGPExeption("O equipamento " + serial + " não é um REP de modelo conhecido", true);
            }
            RepSimulado rep = rep(serial);
            synchronized (this) {
                for (Iterator<String> it = sessoes.values().iterator(); it.hasNext();) {
                    if (it.next().equals(rep.serial)) {
                        it.remove();
                    }
                }
            }
            Empresa empresa = dados.empresas.get(coletor.getCdEmpresa());
            rep.nomeEmpregador = empresa == null ? null : empresa.getNm_empresa();
            rep.ajusteAutomaticoHV = "S".equalsIgnoreCase(coletor.getHorarioVerao()) ? "S" : "N";
            Date[] horarioVerao = dados.horarioVeraoPendente.get(rep.serial);
            if (horarioVerao != null) {
                rep.inicioHV = horarioVerao[0];
                rep.fimHV = horarioVerao[1];
            }
            for (Funcionario funcionario : dados.funcionarios.values()) {
                if (rep.temFuncionario(funcionario.getDsPis())) {
                    rep.cadastraFuncionario(funcionario.getDsPis(), funcionario.getNmFuncionario());
                }
            }
            dados.limpaCaixaSaida(rep.serial);
            dados.atualizaDataUltConexao(coletor.getCdColetor());
            String sessionId = UUID.randomUUID().toString();
            synchronized (this) {
                sessoes.put(sessionId, rep.serial);
            }
            return sessionId;
        }
    }

    synchronized void desconectaRepRede(String sessionId) {
        if (sessionId != null) {
            sessoes.remove(sessionId);
        }
    }

    /** The collectors with an open session. */
    ArrayList<Coletor> coletoresConectados() {
        synchronized (dados) {
            ArrayList<Coletor> lista = new ArrayList<Coletor>();
            ArrayList<String> seriais;
            synchronized (this) {
                seriais = new ArrayList<String>(sessoes.values());
            }
            for (Coletor coletor : dados.coletores.values()) {
                if (coletor.getDsSerialRep() != null && seriais.contains(coletor.getDsSerialRep().trim())) {
                    lista.add(Dados.copia(coletor));
                }
            }
            return lista;
        }
    }

    // ---------------------------------------------------------------- status, clock

    StatusDTO buscaStatusDTO(String sessionId) throws SGPExeption {
        synchronized (dados) {
            RepSimulado rep = repDaSessao(sessionId);
            Coletor coletor = coletorDaSessao(sessionId);
            ModelosRep modelo = coletor.getModeloRep();
            StatusDTO status = new StatusDTO();
            status.setModelo(modelo == null ? "REP" : modelo.getDescricao());
            boolean bio = modelo != null && modelo.hasBio();
            boolean optico = modelo != null && modelo.hasOptico();
            status.setBio(bio);
            status.setTpBio(tipoBio(coletor));
            status.setOptico(optico);
            status.setQtdeFuncionarios(rep.funcionarios.size());
            status.setCapacidadeDigital(bio ? CAPACIDADE_DIGITAIS : 0);
            status.setQtdeDigitais(rep.digitais.size());
            status.setCapacidadeOptico(optico ? capacidadeOptico(coletor) : 0);
            status.setQtdeCartoesOpticos(rep.qtdeCartoes("O"));
            status.setQtdeCartoesRFID(rep.qtdeCartoes("R") + rep.qtdeCartoes("K"));
            status.setQtdeSenhas(rep.senhas.size());
            status.setMemoriaLivre(100 - (int) (100L * rep.memoria.size() / RepSimulado.CAPACIDADE_MEMORIA));
            status.setEmHorarioVerao(rep.isEmHorarioVerao());
            status.setAjusteAutomatico(rep.ajusteAutomaticoHV);
            status.setHvInicio(rep.textoData(rep.inicioHV));
            status.setHvFim(rep.textoData(rep.fimHV));
            return status;
        }
    }

    /** Kind of fingerprint reader: "1" with one, "0" without. */
    static String tipoBio(Coletor coletor) {
        ModelosRep modelo = coletor.getModeloRep();
        return modelo != null && modelo.hasBio() ? "1" : "0";
    }

    /** Optical card slots: 127 on a G3, 60 on the others. */
    static int capacidadeOptico(Coletor coletor) {
        return coletor.isPontoAllG3() ? 127 : 60;
    }

    String getBioModel(String sessionId) throws SGPExeption {
        synchronized (dados) {
            Coletor coletor = coletorDaSessao(sessionId);
            ModelosRep modelo = coletor.getModeloRep();
            if (modelo == null || !modelo.hasBio()) {
                throw new SGPExeption("O REP não possui leitor biométrico");
            }
            return "Leitor biométrico do " + modelo.getDescricao();
        }
    }

    void setRepHV(String sessionId, boolean ajusteAutomatico, Date inicio, Date fim) throws SGPExeption {
        RepSimulado rep = repDaSessao(sessionId);
        synchronized (rep) {
            rep.ajusteAutomaticoHV = ajusteAutomatico ? "S" : "N";
            rep.inicioHV = inicio;
            rep.fimHV = fim;
        }
    }

    void setDataHoraRep(String sessionId, Date data) throws SGPExeption {
        if (data == null) {
            throw new SGPExeption("Data e hora não informadas");
        }
        repDaSessao(sessionId).setDataHora(data);
    }

    /** Sets the REP clock to the server's clock (the server's time source). */
    void setDataHoraRelogioAtomico(String sessionId) throws SGPExeption {
        repDaSessao(sessionId).setDataHora(new Date());
    }

    // ---------------------------------------------------------------- employees on the REP

    void cadFuncionario(String sessionId, Integer cdFuncionario, String pis, String nome) throws SGPExeption {
        RepSimulado rep = repDaSessao(sessionId);
        if (pis == null || Dados.pisNormalizado(pis).isEmpty()) {
            throw new SGPExeption("PIS do funcionário não informado");
        }
        rep.cadastraFuncionario(pis, nome);
    }

    /**
     * Removes the employee and his means from the REP; the server forgets his cards and
     * passwords on this collector too.
     */
    void remFuncionario(String sessionId, Integer cdFuncionario, String pis) throws SGPExeption {
        synchronized (dados) {
            RepSimulado rep = repDaSessao(sessionId);
            Coletor coletor = coletorDaSessao(sessionId);
            rep.removeFuncionario(pis);
            Funcionario funcionario = cdFuncionario == null ? null : dados.funcionarios.get(cdFuncionario);
            if (funcionario == null) {
                funcionario = dados.funcionarioPorPis(pis);
            }
            if (funcionario != null) {
                removeMeiosDoColetor(funcionario.getCdFuncionario(), coletor.getCdColetor());
            }
        }
    }

    private void removeMeiosDoColetor(int cdFuncionario, int cdColetor) {
        for (Iterator<Cartao> it = dados.cartoes.iterator(); it.hasNext();) {
            Cartao cartao = it.next();
            if (cartao.getCdFuncionario() == cdFuncionario && cartao.getCdColetor() == cdColetor) {
                it.remove();
            }
        }
        for (Iterator<Dados.Meio> it = dados.meios.iterator(); it.hasNext();) {
            Dados.Meio meio = it.next();
            if (meio.cdFuncionario == cdFuncionario && meio.cdColetor == cdColetor && "S".equals(meio.tpMeio)) {
                it.remove();
            }
        }
    }

    // ---------------------------------------------------------------- fingerprints

    /**
     * Captures a fingerprint of the finger on the REP for the employee (arguments as
     * PontoALLGerenciamento sends them: collector, company, employee, PIS, finger, reader kind);
     * the server records it.
     */
    void cadDigital(String sessionId, Integer cdColetor, Integer cdFuncionario, String pis, String dedo) throws SGPExeption {
        synchronized (dados) {
            RepSimulado rep = repDaSessao(sessionId);
            Coletor coletor = coletorDaSessao(sessionId);
            ModelosRep modelo = coletor.getModeloRep();
            if (modelo == null || !modelo.hasBio()) {
                throw new SGPExeption("O REP não possui leitor biométrico");
            }
            exigeFuncionarioNoRep(rep, pis);
            if (rep.digitais.size() >= CAPACIDADE_DIGITAIS) {
                throw new SGPExeption("Memória de digitais do REP cheia");
            }
            Funcionario funcionario = dados.funcionarios.get(cdFuncionario);
            if (funcionario == null || !Dados.pisNormalizado(pis).equals(Dados.pisNormalizado(funcionario.getDsPis()))) {
                funcionario = funcionarioPorPis(pis);
            }
            int id = rep.adicionaDigital(pis, dedo, proximoIdDigital());
            dados.adicionaMeio(funcionario.getCdFuncionario(), coletor.getCdColetor(), "B", String.valueOf(id), dedo);
        }
    }

    /** A fingerprint id free on the server and on every REP. */
    private int proximoIdDigital() {
        int maior = 0;
        for (Dados.Meio meio : dados.meios) {
            if ("B".equals(meio.tpMeio)) {
                try {
                    maior = Math.max(maior, Integer.parseInt(meio.uid));
                } catch (NumberFormatException ex) {
                    // not numbered
                }
            }
        }
        synchronized (this) {
            for (RepSimulado rep : reps.values()) {
                for (RepSimulado.DigitalRep digital : rep.digitais) {
                    maior = Math.max(maior, digital.id);
                }
            }
        }
        return maior + 1;
    }

    void remDigital(String sessionId, int id) throws SGPExeption {
        repDaSessao(sessionId).removeDigital(id);
    }

    /** Sends the employee's recorded fingerprints to the REP; answers how many it now holds. */
    String enviaDigital(String sessionId, Integer cdFuncionario, String pis) throws SGPExeption {
        synchronized (dados) {
            RepSimulado rep = repDaSessao(sessionId);
            exigeFuncionarioNoRep(rep, pis);
            Funcionario funcionario = cdFuncionario == null ? null : dados.funcionarios.get(cdFuncionario);
            if (funcionario == null) {
                funcionario = funcionarioPorPis(pis);
            }
            int enviadas = copiaDigitais(rep, funcionario.getCdFuncionario(), pis);
            return String.valueOf(enviadas);
        }
    }

    /** Puts the employee's recorded fingerprints on the REP (those it lacks); how many it got. */
    private int copiaDigitais(RepSimulado rep, int cdFuncionario, String pis) {
        int copiadas = 0;
        ArrayList<String> ids = new ArrayList<String>();
        for (Dados.Meio meio : dados.meios) {
            if (meio.cdFuncionario == cdFuncionario && "B".equals(meio.tpMeio) && !ids.contains(meio.uid)) {
                ids.add(meio.uid);
                int id;
                try {
                    id = Integer.parseInt(meio.uid);
                } catch (NumberFormatException ex) {
                    continue;
                }
                if (rep.digital(id) == null) {
                    rep.adicionaDigital(pis, meio.descricao, id);
                    copiadas++;
                }
            }
        }
        return copiadas;
    }

    // ---------------------------------------------------------------- cards and passwords

    /**
     * Registers a card for the employee on the REP: optical ("O") takes the first free slot,
     * RFID ("R") the card held to the reader. The server records the card on the collector.
     */
    void cadCartao(String sessionId, int cdFuncionario, String pis, int cdColetor, String tipo) throws SGPExeption {
        synchronized (dados) {
            RepSimulado rep = repDaSessao(sessionId);
            Coletor coletor = coletorDaSessao(sessionId);
            exigeFuncionarioNoRep(rep, pis);
            Funcionario funcionario = dados.funcionarios.get(cdFuncionario);
            if (funcionario == null) {
                funcionario = funcionarioPorPis(pis);
            }
            String id;
            if ("O".equalsIgnoreCase(tipo)) {
                ArrayList<Integer> usados = dados.buscaTodosCartoesRep(coletor.getCdColetor(), "O");
                int capacidade = capacidadeOptico(coletor);
                int livre = 0;
                for (int i = 1; i <= capacidade && livre == 0; i++) {
                    if (!usados.contains(i) && rep.cartao(String.valueOf(i)) == null) {
                        livre = i;
                    }
                }
                if (livre == 0) {
                    throw new SGPExeption("Não há cartão óptico livre no REP");
                }
                id = String.valueOf(livre);
                tipo = "O";
            } else {
                synchronized (rep) {
                    id = rep.cartaoApresentado;
                    rep.cartaoApresentado = null;
                }
                if (id == null) {
                    throw new SGPExeption("Nenhum cartão foi apresentado ao leitor do REP");
                }
                if (rep.cartao(id) != null) {
                    throw new SGPExeption("O cartão " + id + " já está cadastrado no REP");
                }
                tipo = "R";
            }
            rep.adicionaCartao(pis, tipo, id);
            dados.insereCartao(funcionario.getCdFuncionario(), id, tipo, coletor.getCdColetor());
        }
    }

    void remCartao(String sessionId, String id, String pis) throws SGPExeption {
        repDaSessao(sessionId).removeCartao(pis, id);
    }

    void remSenha(String sessionId, String pis) throws SGPExeption {
        RepSimulado rep = repDaSessao(sessionId);
        synchronized (rep) {
            rep.senhas.remove(Dados.pisNormalizado(pis));
        }
    }

    /**
     * Registers the employee's means on this REP: every fingerprint recorded for him, and the
     * password and cards of another REP chosen in SelecionarMeio (null: none). Answers what was
     * copied.
     */
    String cadMeios(String sessionId, CadMeiosDTO cadMeios) throws SGPExeption {
        synchronized (dados) {
            RepSimulado rep = repDaSessao(sessionId);
            Coletor coletor = coletorDaSessao(sessionId);
            String pis = cadMeios.getDsPis();
            exigeFuncionarioNoRep(rep, pis);
            Funcionario funcionario = dados.funcionarios.get(cadMeios.getCdFuncionario());
            if (funcionario == null) {
                funcionario = funcionarioPorPis(pis);
            }
            int cdFuncionario = funcionario.getCdFuncionario();
            StringBuilder copiados = new StringBuilder();
            ModelosRep modelo = coletor.getModeloRep();
            if (modelo != null && modelo.hasBio()) {
                copiados.append(copiaDigitais(rep, cdFuncionario, pis)).append(" digital(is)");
            }
            if (cadMeios.getDsSenha() != null) {
                synchronized (rep) {
                    rep.senhas.put(Dados.pisNormalizado(pis), cadMeios.getDsSenha());
                }
                dados.remSenhaBanco(cdFuncionario, coletor.getCdColetor());
                dados.adicionaMeio(cdFuncionario, coletor.getCdColetor(), "S", cadMeios.getDsSenha(), "Senha");
                copiados.append(copiados.length() > 0 ? ", " : "").append("senha");
            }
            for (String[] cartao : new String[][]{{cadMeios.getDsOptico(), "O"}, {cadMeios.getDsRfid(), "R"}}) {
                if (cartao[0] != null && rep.cartao(cartao[0]) == null) {
                    rep.adicionaCartao(pis, cartao[1], cartao[0]);
                    dados.insereCartao(cdFuncionario, cartao[0], cartao[1], coletor.getCdColetor());
                    copiados.append(copiados.length() > 0 ? ", " : "").append("cartão ").append(cartao[0]);
                }
            }
            return copiados.toString();
        }
    }

    /** Removes every means of the employee from this REP and from the server's records of it. */
    void remMeios(String sessionId, Integer cdFuncionario, String pis) throws SGPExeption {
        synchronized (dados) {
            RepSimulado rep = repDaSessao(sessionId);
            Coletor coletor = coletorDaSessao(sessionId);
            String chave = Dados.pisNormalizado(pis);
            synchronized (rep) {
                rep.senhas.remove(chave);
                for (Iterator<RepSimulado.CartaoRep> it = rep.cartoes.iterator(); it.hasNext();) {
                    if (chave.equals(Dados.pisNormalizado(it.next().pis))) {
                        it.remove();
                    }
                }
                for (Iterator<RepSimulado.DigitalRep> it = rep.digitais.iterator(); it.hasNext();) {
                    if (chave.equals(Dados.pisNormalizado(it.next().pis))) {
                        it.remove();
                    }
                }
            }
            Funcionario funcionario = cdFuncionario == null ? null : dados.funcionarios.get(cdFuncionario);
            if (funcionario == null) {
                funcionario = dados.funcionarioPorPis(pis);
            }
            if (funcionario != null) {
                removeMeiosDoColetor(funcionario.getCdFuncionario(), coletor.getCdColetor());
            }
        }
    }

    /** [name, card kind, PIS, card number] of the card held to the reader. */
    String[] identCartao(String sessionId) throws SGPExeption {
        RepSimulado rep = repDaSessao(sessionId);
        synchronized (rep) {
            String id = rep.cartaoApresentado;
            if (id == null) {
                throw new SGPExeption("Nenhum cartão foi apresentado ao leitor do REP");
            }
            rep.cartaoApresentado = null;
            RepSimulado.CartaoRep cartao = rep.cartao(id);
            if (cartao == null) {
                throw new SGPExeption("O cartão " + id + " não está cadastrado no REP");
            }
            String[] funcionario = rep.funcionarios.get(Dados.pisNormalizado(cartao.pis));
            return new String[]{funcionario == null ? "" : funcionario[1], cartao.tipo, cartao.pis, cartao.id};
        }
    }

    // ---------------------------------------------------------------- importing, clearing

    /**
     * Brings what the REP holds into the company: each employee on it (registered as a new
     * employee when no one has his PIS) is allowed on the collector, and his cards, password
     * and fingerprints on the REP are recorded.
     */
    void importarDadosEquipamento(String sessionId, Integer cdEmpresa) throws SGPExeption {
        RepSimulado rep = repDaSessao(sessionId);
        Coletor coletor;
        synchronized (dados) {
            coletor = coletorDaSessao(sessionId);
        }
        int empresa = cdEmpresa == null || cdEmpresa == 0 ? coletor.getCdEmpresa() : cdEmpresa;
        ArrayList<String[]> noRep;
        StatusProcesso status = new StatusProcesso();
        synchronized (rep) {
            noRep = new ArrayList<String[]>(rep.funcionarios.values());
            rep.statusProcesso = status;
        }
        status.setMaxFuncionarios(noRep.size());
        int lidos = 0;
        for (String[] pisNome : noRep) {
            pausa();
            synchronized (dados) {
                importaFuncionario(rep, coletor, empresa, pisNome[0], pisNome[1]);
            }
            status.setValorFuncionarios(++lidos);
        }
    }

    private void importaFuncionario(RepSimulado rep, Coletor coletor, int empresa, String pis, String nome) {
        Funcionario funcionario = dados.funcionarioPorPis(pis);
        if (funcionario == null) {
            Funcionario novo = new Funcionario();
            novo.setNmFuncionario(nome);
            novo.setDsPis(pis);
            novo.setStFuncionario("A");
            dados.insereFuncionario(novo, empresa);
            funcionario = dados.funcionarioPorPis(pis);
        }
        int cd = funcionario.getCdFuncionario();
        dados.alteraFuncPermitidoRep(cd, coletor.getCdColetor(), 1);
        String chave = Dados.pisNormalizado(pis);
        synchronized (rep) {
            for (RepSimulado.CartaoRep cartao : rep.cartoes) {
                if (chave.equals(Dados.pisNormalizado(cartao.pis)) && !temCartao(cd, coletor.getCdColetor(), cartao.id)) {
                    dados.insereCartao(cd, cartao.id, cartao.tipo, coletor.getCdColetor());
                }
            }
            String senha = rep.senhas.get(chave);
            if (senha != null) {
                dados.remSenhaBanco(cd, coletor.getCdColetor());
                dados.adicionaMeio(cd, coletor.getCdColetor(), "S", senha, "Senha");
            }
            for (RepSimulado.DigitalRep digital : rep.digitais) {
                if (chave.equals(Dados.pisNormalizado(digital.pis)) && !temDigital(cd, digital.id)) {
                    dados.adicionaMeio(cd, coletor.getCdColetor(), "B", String.valueOf(digital.id), digital.dedo);
                }
            }
        }
    }

    private boolean temCartao(int cdFuncionario, int cdColetor, String id) {
        for (Cartao cartao : dados.cartoes) {
            if (cartao.getCdFuncionario() == cdFuncionario && cartao.getCdColetor() == cdColetor && id.equals(cartao.getTag())) {
                return true;
            }
        }
        return false;
    }

    private boolean temDigital(int cdFuncionario, int id) {
        for (Dados.Meio meio : dados.meios) {
            if (meio.cdFuncionario == cdFuncionario && "B".equals(meio.tpMeio) && String.valueOf(id).equals(meio.uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Erases the employees and their means from the REP, one by one, with progress in the
     * session's StatusProcesso; the server forgets who is allowed on the collector and the cards
     * and passwords on it. The punch memory stays.
     */
    void limparEquipamento(String sessionId) throws SGPExeption {
        RepSimulado rep = repDaSessao(sessionId);
        Coletor coletor;
        synchronized (dados) {
            coletor = coletorDaSessao(sessionId);
        }
        StatusProcesso status = new StatusProcesso();
        int meios;
        int funcionarios;
        synchronized (rep) {
            meios = rep.cartoes.size() + rep.digitais.size() + rep.senhas.size();
            funcionarios = rep.funcionarios.size();
            rep.statusProcesso = status;
        }
        status.setMaxMeios(meios);
        for (int i = 1; i <= meios; i++) {
            pausa();
            status.setValorMeios(i);
        }
        synchronized (rep) {
            rep.cartoes.clear();
            rep.digitais.clear();
            rep.senhas.clear();
        }
        status.setMaxFuncionarios(funcionarios);
        for (int i = 1; i <= funcionarios; i++) {
            pausa();
            status.setValorFuncionarios(i);
        }
        rep.limpa();
        synchronized (dados) {
            dados.removePermissaoFuncREP(coletor.getCdColetor());
            dados.removeCartoesColetor(coletor.getCdColetor());
            for (Iterator<Dados.Meio> it = dados.meios.iterator(); it.hasNext();) {
                Dados.Meio meio = it.next();
                if (meio.cdColetor == coletor.getCdColetor() && "S".equals(meio.tpMeio)) {
                    it.remove();
                }
            }
        }
    }

    /** One device step of a long operation. */
    private static void pausa() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }

    StatusProcesso getStatusProcesso(String sessionId) throws SGPExeption {
        RepSimulado rep = repDaSessao(sessionId);
        synchronized (rep) {
            StatusProcesso atual = rep.statusProcesso;
            StatusProcesso copia = new StatusProcesso();
            copia.setMaxMeios(atual.getMaxMeios());
            copia.setValorMeios(atual.getValorMeios());
            copia.setMaxFuncionarios(atual.getMaxFuncionarios());
            copia.setValorFuncionarios(atual.getValorFuncionarios());
            return copia;
        }
    }

    // ---------------------------------------------------------------- punches

    /**
     * Moves the REP's punches into the stored punches: those not downloaded yet, or every one
     * when todas (already stored ones are skipped); only of one employee when cdFuncionario is
     * given. Answers how many were stored.
     */
    int baixarMarcacoes(String serial, Integer cdFuncionario, boolean todas) throws SGPExeption {
        synchronized (dados) {
            Coletor coletor = coletorCadastrado(serial);
            RepSimulado rep = rep(serial);
            String pisFuncionario = null;
            if (cdFuncionario != null && cdFuncionario != 0) {
                Funcionario funcionario = dados.funcionarios.get(cdFuncionario);
                pisFuncionario = funcionario == null ? "" : Dados.pisNormalizado(funcionario.getDsPis());
            }
            int guardadas = 0;
            ArrayList<RepSimulado.MarcacaoRep> lista;
            if (pisFuncionario == null) {
                lista = rep.baixa(todas);
            } else {
                lista = new ArrayList<RepSimulado.MarcacaoRep>();
                for (RepSimulado.MarcacaoRep marcacao : rep.getMemoria()) {
                    if (pisFuncionario.equals(Dados.pisNormalizado(marcacao.pis)) && (todas || marcacao.nsr > rep.ultimoNsrBaixado)) {
                        lista.add(marcacao);
                    }
                }
            }
            for (RepSimulado.MarcacaoRep marcacao : lista) {
                if (dados.insereMarcacaoPis(marcacao.pis, marcacao.data, String.format("%09d", marcacao.nsr), coletor.getDsSerialRep())) {
                    guardadas++;
                }
            }
            dados.atualizaDataUltConexao(coletor.getCdColetor());
            return guardadas;
        }
    }

    String serialDe(String sessionId) throws SGPExeption {
        return serialDaSessao(sessionId);
    }

    /** Downloads every listed REP (serials or collectors); one line "serial: n" for each. */
    String baixarMarcacoesTodosReps(Integer cdFuncionario, boolean todas, List seriais) {
        StringBuilder resposta = new StringBuilder();
        if (seriais == null) {
            return "";
        }
        for (Object item : seriais) {
            String serial = item instanceof Coletor ? ((Coletor) item).getDsSerialRep() : String.valueOf(item);
            resposta.append(serial).append(": ");
            try {
                resposta.append(baixarMarcacoes(serial, cdFuncionario, todas)).append(" marcações");
            } catch (SGPExeption ex) {
                resposta.append(ex.getMessage());
            }
            resposta.append('\n');
        }
        return resposta.toString();
    }
}
