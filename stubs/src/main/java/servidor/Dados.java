/*
 * Part of the SGP server stand-in (see ServidorSGP): the in-memory store of every record the
 * server keeps (users, companies, log, employees and their schedules, collectors, cards, punches,
 * hour bank, mobile-service records...). Records are kept as copies of what the client sends and
 * handed back as copies, so a field a model class gains later travels unchanged. Nothing is
 * persisted. Every code comes from one counter, so a code names one record of one kind.
 * Methods marked "test hook" are for a test's or a try's own Java call only.
 */
package servidor;

import Modelo.Afastamento;
import Modelo.BancoHoras;
import Modelo.Cargo;
import Modelo.Cartao;
import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Expediente;
import Modelo.Feriado;
import Modelo.Funcionario;
import Modelo.Informacoes52;
import Modelo.InformacoesCloud;
import Modelo.Jornada;
import Modelo.JornadaEspecial;
import Modelo.Justificativa;
import Modelo.Log;
import Modelo.Marcacao;
import Modelo.Mensagem;
import Modelo.Parametro;
import Modelo.Periodo;
import Modelo.Usuario;

import Comunicacao.SGPExeption;

import device.model.ColetorMeioDTO;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mobileservice.dto.ColaboradorMobileDto;
import mobileservice.dto.EmpregadorMobileDto;
import mobileservice.dto.UsuarioMobileDto;

import webService.DoCast;

public class Dados {

    /** Situação of a blocked user (CadastroUsuario: 1 blocked, 2 active). */
    public static final int USUARIO_BLOQUEADO = 1;
    public static final int USUARIO_ATIVO = 2;
    /** Length of a user's permission list (CadastroUsuario creates 100 entries). */
    public static final int QTDE_PERMISSOES = 100;

    private final int porta;
    private int ultimoCodigo = 0;

    final Map<Integer, Usuario> usuarios = new LinkedHashMap<Integer, Usuario>();
    final Map<Integer, Empresa> empresas = new LinkedHashMap<Integer, Empresa>();
    final ArrayList<RegistroLog> logs = new ArrayList<RegistroLog>();
    final Map<Integer, Cargo> cargos = new LinkedHashMap<Integer, Cargo>();
    final Map<Integer, Feriado> feriados = new LinkedHashMap<Integer, Feriado>();
    /** Employees a holiday applies to (none stored: every employee of its company). */
    final Map<Integer, Set<Integer>> feriadoFuncionarios = new LinkedHashMap<Integer, Set<Integer>>();
    final Map<Integer, Funcionario> funcionarios = new LinkedHashMap<Integer, Funcionario>();
    /** Company of each employee (insereFuncionario's cd_empresa). */
    final Map<Integer, Integer> empresaDoFuncionario = new LinkedHashMap<Integer, Integer>();
    /** Day each employee was registered. */
    final Map<Integer, Date> cadastroDoFuncionario = new LinkedHashMap<Integer, Date>();
    /** Access block set by alteraBloqueioAcesso. */
    final Map<Integer, Integer> bloqueioDoFuncionario = new LinkedHashMap<Integer, Integer>();
    final Map<Integer, Afastamento> afastamentos = new LinkedHashMap<Integer, Afastamento>();
    final Map<Integer, Justificativa> justificativas = new LinkedHashMap<Integer, Justificativa>();
    final Map<Integer, Mensagem> mensagens = new LinkedHashMap<Integer, Mensagem>();
    final Map<Integer, Parametro> parametros = new LinkedHashMap<Integer, Parametro>();
    final Map<Integer, Expediente> expedientes = new LinkedHashMap<Integer, Expediente>();
    final Map<Integer, Jornada> jornadas = new LinkedHashMap<Integer, Jornada>();
    final Map<Integer, JornadaEspecial> jornadasEspeciais = new LinkedHashMap<Integer, JornadaEspecial>();
    final Map<Integer, Coletor> coletores = new LinkedHashMap<Integer, Coletor>();
    final Map<Integer, Integer> statusDoColetor = new LinkedHashMap<Integer, Integer>();
    /** Employees allowed (registered) on each collector: cdColetor to employee codes. */
    final Map<Integer, Set<Integer>> permissoes = new LinkedHashMap<Integer, Set<Integer>>();
    /** Cards given to employees (cdColetor 0: given in the register, for every collector). */
    final ArrayList<Cartao> cartoes = new ArrayList<Cartao>();
    /** Fingerprints ("B") and passwords ("S") of employees on collectors. */
    final ArrayList<Meio> meios = new ArrayList<Meio>();
    /** Card numbers read by the collectors (see apresentarCartaoRep). */
    final ArrayList<String> tagsLidas = new ArrayList<String>();
    /** Outbox: pending commands of each REP serial. */
    final Map<String, ArrayList<String>> caixaSaida = new LinkedHashMap<String, ArrayList<String>>();
    /** Daylight-saving dates last given (alteraDatasHorarioVerao). */
    Date[] datasHorarioVerao;
    /** Daylight-saving dates waiting in the outbox of each REP serial. */
    final Map<String, Date[]> horarioVeraoPendente = new LinkedHashMap<String, Date[]>();
    final Map<Integer, RegistroMarcacao> marcacoes = new LinkedHashMap<Integer, RegistroMarcacao>();
    /** Punches of a PIS no employee has yet, waiting for verificaMarcacaoPendente. */
    final ArrayList<RegistroMarcacao> marcacoesPendentes = new ArrayList<RegistroMarcacao>();
    final Map<Integer, BancoHoras> bancoHoras = new LinkedHashMap<Integer, BancoHoras>();
    /** Last closing of each employee's hour bank: its day and its balance in minutes. */
    final Map<Integer, Date> dataUltFechamento = new LinkedHashMap<Integer, Date>();
    final Map<Integer, Double> valorUltFechamento = new LinkedHashMap<Integer, Double>();
    final Map<Integer, String> formatoFolha = new LinkedHashMap<Integer, String>();
    final Map<Long, EmpregadorMobileDto> empregadoresMobile = new LinkedHashMap<Long, EmpregadorMobileDto>();
    final Map<Long, ColaboradorMobileDto> colaboradoresMobile = new LinkedHashMap<Long, ColaboradorMobileDto>();
    final Map<Long, UsuarioMobileDto> usuariosMobile = new LinkedHashMap<Long, UsuarioMobileDto>();
    final Map<Long, Boolean> webPermitido = new LinkedHashMap<Long, Boolean>();
    final Map<Long, String> webSenha = new LinkedHashMap<Long, String>();
    /** Reports running now, as "cdUsuario/cdRelatorio". */
    final Set<String> relatoriosEmExecucao = new LinkedHashSet<String>();

    /** The simulated REPs, one per collector serial, and their sessions. */
    final Reps reps;

    /** Billing answers; null means the default unpaid answers. */
    private InformacoesCloud informacoesCloud;
    private String plano;
    private Informacoes52 informacoes;

    Dados(int porta) {
        this.porta = porta;
        this.reps = new Reps(this);
        insereUsuario(usuarioSemeado("master", "master"));
        // The maker's support user, as the server holds it: it enters only with the "senha do
        // dia", so its password is drawn at each start and shown nowhere.
        insereUsuario(usuarioSemeado("suporte", new BigInteger(130, new SecureRandom()).toString(32)));
    }

    /** A user with every permission and no company. */
    private static Usuario usuarioSemeado(String nome, String senha) {
        Usuario usuario = new Usuario();
        usuario.setNm_usuario(nome);
        usuario.setDs_senha(senha);
        usuario.setNome_completo(nome);
        usuario.setSituacao(USUARIO_ATIVO);
        usuario.setCd_empresa(0);
        usuario.setSt_horario_verao("N");
        usuario.setEmail("");
        usuario.setNr_telefone("");
        usuario.setNr_ramal("");
        usuario.setNr_celular("");
        ArrayList permissoes = new ArrayList();
        for (int i = 0; i < QTDE_PERMISSOES; i++) {
            permissoes.add("1");
        }
        usuario.setPermissoes(permissoes);
        return usuario;
    }

    /** A new code, unique over every kind of record. */
    synchronized int novoCodigo() {
        return ++ultimoCodigo;
    }

    /** A copy of the object made by serialization (null stays null). */
    @SuppressWarnings("unchecked")
    static <T> T copia(T objeto) {
        return (T) DoCast.castBytesToObject(DoCast.castObjectToBytes(objeto));
    }

    static <T> ArrayList<T> copias(Iterable<T> objetos) {
        ArrayList<T> lista = new ArrayList<T>();
        for (T objeto : objetos) {
            lista.add(copia(objeto));
        }
        return lista;
    }

    /**
     * The employee codes in a list the client sends (Funcionario, Usuario, Integer or text
     * entries); null gives null (meaning: every one).
     */
    static ArrayList<Integer> codigos(List lista) {
        if (lista == null) {
            return null;
        }
        ArrayList<Integer> codigos = new ArrayList<Integer>();
        for (Object item : lista) {
            if (item instanceof Funcionario) {
                codigos.add(((Funcionario) item).getCdFuncionario());
            } else if (item instanceof Usuario) {
                codigos.add(((Usuario) item).getCd_usuario());
            } else if (item instanceof Number) {
                codigos.add(((Number) item).intValue());
            } else if (item != null) {
                try {
                    codigos.add(Integer.parseInt(item.toString().trim()));
                } catch (NumberFormatException ex) {
                    // not a code
                }
            }
        }
        return codigos;
    }

    // ================================================================ billing (test hooks)

    /**
     * The answer of getInformacoesCloud. Default: unpaid, expiry one day before the time of the
     * call, AFD still allowed.
     */
    public synchronized InformacoesCloud getInformacoesCloud() {
        if (informacoesCloud != null) {
            return copia(informacoesCloud);
        }
        InformacoesCloud resposta = new InformacoesCloud();
        resposta.setDtExpiracao(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        resposta.setPermiteAfd(true);
        return resposta;
    }

    /** Test hook: another billing answer for getInformacoesCloud (null: back to the default). */
    public synchronized void setInformacoesCloud(InformacoesCloud informacoesCloud) {
        this.informacoesCloud = copia(informacoesCloud);
    }

    /** The answer of verifyCustomerPlan: the lowest plan (LIGHT) unless a test set another. */
    public synchronized String getPlano() {
        return plano != null ? plano : "LIGHT";
    }

    /** Test hook: another plan name for verifyCustomerPlan ("FULL", "GOLD"...; null: LIGHT). */
    public synchronized void setPlano(String plano) {
        this.plano = plano;
    }

    // ================================================================ server information

    public synchronized Informacoes52 getInformacoes() {
        if (informacoes != null) {
            return copia(informacoes);
        }
        Informacoes52 resposta = new Informacoes52();
        resposta.setIpServidor("localhost");
        resposta.setVersaoProgServidor("stand-in");
        resposta.setPortaRmi(porta);
        resposta.setPortaEquipamento(porta);
        resposta.setPortaBanco(porta);
        resposta.setPortaRelogio(ServidorSGP.PORTA_NTP_PADRAO);
        return resposta;
    }

    public synchronized void insereInformacoes(Informacoes52 novas) {
        this.informacoes = copia(novas);
    }

    // ================================================================ users

    /**
     * The answer Login.realizaLogin parses: "#<cd_empresa or null>#<permissões>#<cd_usuario>#",
     * "false" for an unknown user, a wrong password or a login name more than one user holds,
     * "bloqueado" for a blocked user. The client
     * sends login and password in lower case, so both are compared ignoring case.
     */
    public synchronized String loginUsuario(String login, String senha) {
        Usuario usuario = null;
        for (Usuario outro : usuarios.values()) {
            if (outro.getNm_usuario() != null && outro.getNm_usuario().equalsIgnoreCase(login)) {
                if (usuario != null) {
                    return "false"; // a login name answers for one user only
                }
                usuario = outro;
            }
        }
        if (usuario == null || usuario.getDs_senha() == null || !usuario.getDs_senha().equalsIgnoreCase(senha)) {
            return "false";
        }
        if (usuario.getSituacao() == USUARIO_BLOQUEADO) {
            return "bloqueado";
        }
        usuario.setDtUltimoLogin(new Date());
        String empresa = usuario.getCd_empresa() == 0 ? "null" : String.valueOf(usuario.getCd_empresa());
        return "#" + empresa + "#" + usuario.convertePermissoes() + "#" + usuario.getCd_usuario() + "#";
    }

    /** Every user when todos, else only the user with that code. */
    public synchronized ArrayList<Usuario> carregaUsuario(boolean todos, Integer cdUsuario) {
        ArrayList<Usuario> lista = new ArrayList<Usuario>();
        for (Usuario usuario : usuarios.values()) {
            if (todos || (cdUsuario != null && usuario.getCd_usuario() == cdUsuario)) {
                lista.add(copia(usuario));
            }
        }
        return lista;
    }

    public synchronized void insereUsuario(Usuario usuario) {
        Usuario novo = copia(usuario);
        novo.setCd_usuario(novoCodigo());
        if (novo.getDtCadastrado() == null) {
            novo.setDtCadastrado(new Date());
        }
        usuarios.put(novo.getCd_usuario(), novo);
    }

    public synchronized void alteraUsuario(Usuario usuario) {
        Usuario antigo = usuarios.get(usuario.getCd_usuario());
        if (antigo != null) {
            Usuario novo = copia(usuario);
            if (novo.getDtCadastrado() == null) {
                novo.setDtCadastrado(antigo.getDtCadastrado());
            }
            if (novo.getDtUltimoLogin() == null) {
                novo.setDtUltimoLogin(antigo.getDtUltimoLogin());
            }
            usuarios.put(novo.getCd_usuario(), novo);
        }
    }

    // ================================================================ companies

    public synchronized ArrayList<Empresa> exibeEmpresa() {
        return copias(empresas.values());
    }

    /** A list holding the company with that code (empty when there is none). */
    public synchronized ArrayList<Empresa> carregaEmpresa(Integer cdEmpresa) {
        ArrayList<Empresa> lista = new ArrayList<Empresa>();
        Empresa empresa = cdEmpresa == null ? null : empresas.get(cdEmpresa);
        if (empresa != null) {
            lista.add(copia(empresa));
        }
        return lista;
    }

    public synchronized void insereEmpresa(Empresa empresa) {
        Empresa nova = copia(empresa);
        nova.setCd_empresa(novoCodigo());
        if (nova.getTpRelatorio() == null) {
            nova.setTpRelatorio("01");
        }
        empresas.put(nova.getCd_empresa(), nova);
    }

    public synchronized void alteraEmpresa(Empresa empresa) {
        Empresa antiga = empresas.get(empresa.getCd_empresa());
        if (antiga != null) {
            Empresa nova = copia(empresa);
            if (nova.getTpRelatorio() == null) {
                nova.setTpRelatorio(antiga.getTpRelatorio());
            }
            empresas.put(nova.getCd_empresa(), nova);
        }
    }

    /**
     * Saves the company settings the support screens change: the attendance report pattern
     * (tpRelatorio) and whether the mobile app may be used (permiteApp).
     */
    public synchronized void alteraFlagSuporte(Empresa empresa) {
        Empresa guardada = empresas.get(empresa.getCd_empresa());
        if (guardada != null) {
            if (empresa.getTpRelatorio() != null) {
                guardada.setTpRelatorio(empresa.getTpRelatorio());
            }
            guardada.setPermiteApp(empresa.isPermiteApp());
        }
    }

    // ================================================================ log

    /** One entry of the system log, with the time the server received it. */
    static class RegistroLog {
        final Date data;
        final int cdUsuario;
        final String dsLog;

        RegistroLog(Date data, int cdUsuario, String dsLog) {
            this.data = data;
            this.cdUsuario = cdUsuario;
            this.dsLog = dsLog;
        }
    }

    public synchronized void insereLogSistema(Log log) {
        logs.add(new RegistroLog(new Date(), log.getCdUsuario(), log.getDsLog()));
    }

    /** The log entries of that user (every user when cdUsuario is null or 0) between the days. */
    public synchronized ArrayList<Log> buscaLogs(Date inicio, Date fim, Integer cdUsuario) {
        ArrayList<Log> lista = new ArrayList<Log>();
        for (RegistroLog registro : logs) {
            if ((cdUsuario == null || cdUsuario == 0 || registro.cdUsuario == cdUsuario)
                    && Datas.entreDias(registro.data, inicio, fim)) {
                Log log = new Log();
                log.setCdUsuario(registro.cdUsuario);
                log.setDsLog(registro.dsLog);
                lista.add(log);
            }
        }
        return lista;
    }

    // ================================================================ positions (Cargo)

    public synchronized ArrayList<Cargo> carregaCargo() {
        return copias(cargos.values());
    }

    public synchronized Cargo buscaCargo(Integer cdCargo) {
        return cdCargo == null ? null : copia(cargos.get(cdCargo));
    }

    public synchronized void insereCargo(Cargo cargo) {
        Cargo novo = copia(cargo);
        novo.setCd_cargo(novoCodigo());
        cargos.put(novo.getCd_cargo(), novo);
    }

    public synchronized void alteraCargo(Cargo cargo) {
        if (cargos.containsKey(cargo.getCd_cargo())) {
            cargos.put(cargo.getCd_cargo(), copia(cargo));
        }
    }

    /** Deletes the position; false (nothing deleted) while an employee holds it. */
    public synchronized boolean excluiCargo(Cargo cargo) {
        for (Funcionario funcionario : funcionarios.values()) {
            if (funcionario.getCdCargo() == cargo.getCd_cargo()) {
                return false;
            }
        }
        return cargos.remove(cargo.getCd_cargo()) != null;
    }

    // ================================================================ holidays (Feriado)

    /** The holiday with that code, or every holiday of the company when cdFeriado is null/0. */
    public synchronized ArrayList<Feriado> carregaFeriado(Integer cdFeriado, Integer cdEmpresa) {
        ArrayList<Feriado> lista = new ArrayList<Feriado>();
        for (Feriado feriado : feriados.values()) {
            if (cdFeriado != null && cdFeriado != 0) {
                if (feriado.getCdFeriado() == cdFeriado) {
                    lista.add(copia(feriado));
                }
            } else if (cdEmpresa == null || cdEmpresa == 0 || feriado.getCdEmpresa() == cdEmpresa) {
                lista.add(copia(feriado));
            }
        }
        return lista;
    }

    public synchronized ArrayList<Feriado> carregaFeriadoOrdenadoData(Integer cdEmpresa) {
        ArrayList<Feriado> lista = carregaFeriado(null, cdEmpresa);
        Collections.sort(lista, new Comparator<Feriado>() {
            public int compare(Feriado a, Feriado b) {
                return comparaDatas(a.getDtFeriado(), b.getDtFeriado());
            }
        });
        return lista;
    }

    static int comparaDatas(Date a, Date b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareTo(b);
    }

    public synchronized void insereFeriado(Integer cdEmpresa, Feriado feriado, List feriadoxFunc) {
        Feriado novo = copia(feriado);
        novo.setCdFeriado(novoCodigo());
        if (cdEmpresa != null && cdEmpresa != 0) {
            novo.setCdEmpresa(cdEmpresa);
        }
        feriados.put(novo.getCdFeriado(), novo);
        guardaFuncionariosFeriado(novo.getCdFeriado(), feriadoxFunc);
    }

    public synchronized void alteraFeriado(Feriado feriado, List feriadoxFunc) {
        Feriado antigo = feriados.get(feriado.getCdFeriado());
        if (antigo != null) {
            Feriado novo = copia(feriado);
            if (novo.getCdEmpresa() == 0) {
                novo.setCdEmpresa(antigo.getCdEmpresa());
            }
            feriados.put(novo.getCdFeriado(), novo);
            guardaFuncionariosFeriado(novo.getCdFeriado(), feriadoxFunc);
        }
    }

    private void guardaFuncionariosFeriado(int cdFeriado, List feriadoxFunc) {
        ArrayList<Integer> cds = codigos(feriadoxFunc);
        if (cds == null || cds.isEmpty()) {
            feriadoFuncionarios.remove(cdFeriado);
        } else {
            feriadoFuncionarios.put(cdFeriado, new LinkedHashSet<Integer>(cds));
        }
    }

    public synchronized void deleteFeriado(Feriado feriado) {
        feriados.remove(feriado.getCdFeriado());
        feriadoFuncionarios.remove(feriado.getCdFeriado());
    }

    /**
     * For a registered holiday, the employees it applies to; otherwise (or when it names none)
     * every employee of the company.
     */
    public synchronized ArrayList<Funcionario> buscaFuncFeriado(Integer cdFeriado, Integer cdEmpresa, boolean cadastrado) {
        Set<Integer> cds = cdFeriado == null ? null : feriadoFuncionarios.get(cdFeriado);
        ArrayList<Funcionario> lista = new ArrayList<Funcionario>();
        for (Funcionario funcionario : funcionariosDaEmpresa(cdEmpresa)) {
            if (!cadastrado || cds == null || cds.contains(funcionario.getCdFuncionario())) {
                lista.add(funcionario);
            }
        }
        return lista;
    }

    /** The holiday of the employee's company that falls on that day for him, or null. */
    synchronized Feriado feriadoDoDia(int cdFuncionario, Date dia) {
        Integer cdEmpresa = empresaDoFuncionario.get(cdFuncionario);
        for (Feriado feriado : feriados.values()) {
            if ((cdEmpresa == null || feriado.getCdEmpresa() == 0 || feriado.getCdEmpresa() == cdEmpresa)
                    && Datas.mesmoDia(feriado.getDtFeriado(), dia)) {
                Set<Integer> cds = feriadoFuncionarios.get(feriado.getCdFeriado());
                if (cds == null || cds.contains(cdFuncionario)) {
                    return feriado;
                }
            }
        }
        return null;
    }

    // ================================================================ employees (Funcionario)

    /** A copy of the employee with his identification means on the collectors filled in. */
    synchronized Funcionario funcionarioCompleto(Funcionario funcionario) {
        if (funcionario == null) {
            return null;
        }
        Funcionario copia = copia(funcionario);
        copia.setListaColetorMeio(meiosDoFuncionario(funcionario.getCdFuncionario()));
        return copia;
    }

    /** The company's employees (every company when cdEmpresa is null or 0), by name. */
    public synchronized ArrayList<Funcionario> funcionariosDaEmpresa(Integer cdEmpresa) {
        ArrayList<Funcionario> lista = new ArrayList<Funcionario>();
        for (Funcionario funcionario : funcionarios.values()) {
            Integer empresa = empresaDoFuncionario.get(funcionario.getCdFuncionario());
            if (cdEmpresa == null || cdEmpresa == 0 || (empresa != null && empresa.intValue() == cdEmpresa)) {
                lista.add(funcionarioCompleto(funcionario));
            }
        }
        Collections.sort(lista, new Comparator<Funcionario>() {
            public int compare(Funcionario a, Funcionario b) {
                String na = a.getNmFuncionario() == null ? "" : a.getNmFuncionario();
                String nb = b.getNmFuncionario() == null ? "" : b.getNmFuncionario();
                return na.compareToIgnoreCase(nb);
            }
        });
        return lista;
    }

    /** The employees of the list (their stored records), or of the company when it is null. */
    synchronized ArrayList<Funcionario> funcionariosDaLista(List lista, Integer cdEmpresa) {
        ArrayList<Integer> cds = codigos(lista);
        if (cds == null) {
            return funcionariosDaEmpresa(cdEmpresa);
        }
        ArrayList<Funcionario> resultado = new ArrayList<Funcionario>();
        for (Integer cd : cds) {
            Funcionario funcionario = funcionarios.get(cd);
            if (funcionario != null) {
                resultado.add(funcionarioCompleto(funcionario));
            }
        }
        return resultado;
    }

    public synchronized Funcionario carregaFuncionario(Integer cdFuncionario) {
        return cdFuncionario == null ? null : funcionarioCompleto(funcionarios.get(cdFuncionario));
    }

    synchronized Funcionario funcionarioPorPis(String pis) {
        String procurado = pisNormalizado(pis);
        if (procurado.isEmpty()) {
            return null;
        }
        for (Funcionario funcionario : funcionarios.values()) {
            if (procurado.equals(pisNormalizado(funcionario.getDsPis()))) {
                return funcionario;
            }
        }
        return null;
    }

    /** The PIS digits without leading zeros, so "012345678901" and "12345678901" match. */
    static String pisNormalizado(String pis) {
        if (pis == null) {
            return "";
        }
        String digitos = pis.replaceAll("[^0-9]", "");
        int i = 0;
        while (i < digitos.length() - 1 && digitos.charAt(i) == '0') {
            i++;
        }
        return digitos.substring(i);
    }

    /** Name of the employee with that PIS (the REP serial is not needed to find him), or "". */
    public synchronized String buscaNmFuncionario(String pis, String serialRep) {
        Funcionario funcionario = funcionarioPorPis(pis);
        return funcionario == null ? "" : funcionario.getNmFuncionario();
    }

    public synchronized void insereFuncionario(Funcionario funcionario, Integer cdEmpresa) {
        Funcionario novo = copia(funcionario);
        novo.setCdFuncionario(novoCodigo());
        if (novo.getStFuncionario() == null) {
            novo.setStFuncionario("A");
        }
        novo.setListaColetorMeio(null);
        funcionarios.put(novo.getCdFuncionario(), novo);
        empresaDoFuncionario.put(novo.getCdFuncionario(), cdEmpresa == null ? 0 : cdEmpresa);
        cadastroDoFuncionario.put(novo.getCdFuncionario(), Datas.inicioDoDia(new Date()));
        verificaMarcacaoPendente(novo.getDsPis());
    }

    public synchronized void alteraFuncionario(Funcionario funcionario) {
        if (funcionarios.containsKey(funcionario.getCdFuncionario())) {
            Funcionario novo = copia(funcionario);
            novo.setListaColetorMeio(null);
            funcionarios.put(novo.getCdFuncionario(), novo);
            verificaMarcacaoPendente(novo.getDsPis());
        }
    }

    /**
     * Deletes the employee with his schedules, messages, absences, cards and means; false
     * (nothing deleted) while he has punches or hour-bank entries.
     */
    public synchronized boolean excluiFuncionario(Funcionario funcionario) {
        int cd = funcionario.getCdFuncionario();
        if (!funcionarios.containsKey(cd)) {
            return false;
        }
        for (RegistroMarcacao registro : marcacoes.values()) {
            if (registro.marcacao.getCdFuncionario() == cd) {
                return false;
            }
        }
        for (BancoHoras entrada : bancoHoras.values()) {
            if (entrada.getCdFuncionario() == cd) {
                return false;
            }
        }
        funcionarios.remove(cd);
        empresaDoFuncionario.remove(cd);
        cadastroDoFuncionario.remove(cd);
        removeSe(jornadas.values().iterator(), cd);
        removeSe(jornadasEspeciais.values().iterator(), cd);
        for (Iterator<Mensagem> it = mensagens.values().iterator(); it.hasNext();) {
            if (it.next().getCdFuncionario() == cd) {
                it.remove();
            }
        }
        for (Iterator<Afastamento> it = afastamentos.values().iterator(); it.hasNext();) {
            if (it.next().getCdFuncionario() == cd) {
                it.remove();
            }
        }
        for (Iterator<Cartao> it = cartoes.iterator(); it.hasNext();) {
            if (it.next().getCdFuncionario() == cd) {
                it.remove();
            }
        }
        for (Iterator<Meio> it = meios.iterator(); it.hasNext();) {
            if (it.next().cdFuncionario == cd) {
                it.remove();
            }
        }
        for (Set<Integer> permitidos : permissoes.values()) {
            permitidos.remove(cd);
        }
        return true;
    }

    private static void removeSe(Iterator<? extends Jornada> it, int cdFuncionario) {
        while (it.hasNext()) {
            if (it.next().getCdFuncionario() == cdFuncionario) {
                it.remove();
            }
        }
    }

    /** Access block of employees (on the collectors): status as the client gives it. */
    public synchronized void alteraBloqueioAcesso(int[] cdFuncionarios, Integer status) {
        if (cdFuncionarios != null) {
            for (int cd : cdFuncionarios) {
                bloqueioDoFuncionario.put(cd, status);
            }
        }
    }

    /**
     * An hourly worker: his schedule in effect today gives him no shift on any weekday, so he is
     * paid for the hours he punches.
     */
    public synchronized boolean verificaHorista(Integer cdFuncionario) {
        Jornada jornada = cdFuncionario == null ? null : jornadaEm(cdFuncionario, new Date());
        if (jornada == null) {
            return false;
        }
        return jornada.getDom() == 0 && jornada.getSeg() == 0 && jornada.getTer() == 0 && jornada.getQua() == 0
                && jornada.getQui() == 0 && jornada.getSex() == 0 && jornada.getSab() == 0;
    }

    // ================================================================ absences (Afastamento)

    public synchronized ArrayList<Afastamento> carregaAfastamento(Funcionario funcionario) {
        return listaAfastamentos(funcionario.getCdFuncionario(), null, null);
    }

    /** Absences of the employee that touch the days from inicio to fim (null: open). */
    public synchronized ArrayList<Afastamento> listaAfastamentos(Integer cdFuncionario, Date inicio, Date fim) {
        ArrayList<Afastamento> lista = new ArrayList<Afastamento>();
        for (Afastamento afastamento : afastamentos.values()) {
            if (cdFuncionario != null && afastamento.getCdFuncionario() == cdFuncionario
                    && (fim == null || afastamento.getDtInicio() == null || !Datas.inicioDoDia(afastamento.getDtInicio()).after(Datas.inicioDoDia(fim)))
                    && (inicio == null || afastamento.getDtFim() == null || !Datas.inicioDoDia(afastamento.getDtFim()).before(Datas.inicioDoDia(inicio)))) {
                lista.add(copia(afastamento));
            }
        }
        Collections.sort(lista, new Comparator<Afastamento>() {
            public int compare(Afastamento a, Afastamento b) {
                return comparaDatas(a.getDtInicio(), b.getDtInicio());
            }
        });
        return lista;
    }

    /** The absence covering that day, or null. */
    public synchronized Afastamento buscaAfastamento(Integer cdFuncionario, Date dia) {
        ArrayList<Afastamento> lista = listaAfastamentos(cdFuncionario, dia, dia);
        return lista.isEmpty() ? null : lista.get(0);
    }

    public synchronized void insereAfastamento(Afastamento afastamento) {
        Afastamento novo = copia(afastamento);
        novo.setCdAfastamento(novoCodigo());
        afastamentos.put(novo.getCdAfastamento(), novo);
    }

    public synchronized void excluiAfastamento(Afastamento afastamento) {
        afastamentos.remove(afastamento.getCdAfastamento());
    }

    // ================================================================ justifications

    public synchronized ArrayList<Justificativa> carregaJustificativa() {
        return copias(justificativas.values());
    }

    public synchronized void insereJustificativa(Justificativa justificativa) {
        Justificativa nova = copia(justificativa);
        nova.setCdJustificativa(novoCodigo());
        justificativas.put(nova.getCdJustificativa(), nova);
    }

    public synchronized void alteraJustificativa(Justificativa justificativa) {
        if (justificativas.containsKey(justificativa.getCdJustificativa())) {
            justificativas.put(justificativa.getCdJustificativa(), copia(justificativa));
        }
    }

    public synchronized void excluiJustificativa(Justificativa justificativa) {
        justificativas.remove(justificativa.getCdJustificativa());
    }

    // ================================================================ messages

    public synchronized ArrayList<Mensagem> carregaMensagem(Integer cdFuncionario) {
        ArrayList<Mensagem> lista = new ArrayList<Mensagem>();
        for (Mensagem mensagem : mensagens.values()) {
            if (cdFuncionario != null && mensagem.getCdFuncionario() == cdFuncionario) {
                lista.add(copia(mensagem));
            }
        }
        return lista;
    }

    public synchronized void insereMensagem(Mensagem mensagem) {
        Mensagem nova = copia(mensagem);
        nova.setCdMensagem(novoCodigo());
        mensagens.put(nova.getCdMensagem(), nova);
    }

    public synchronized void excluiMensagem(Mensagem mensagem) {
        mensagens.remove(mensagem.getCdMensagem());
    }

    // ================================================================ parameters

    public synchronized ArrayList<Parametro> carregaParametros() {
        return copias(parametros.values());
    }

    public synchronized Parametro buscaParametros(Integer cdParametro) {
        return cdParametro == null ? null : copia(parametros.get(cdParametro));
    }

    public synchronized void insereParametro(Parametro parametro) {
        Parametro novo = copia(parametro);
        novo.setCdParametro(novoCodigo());
        parametros.put(novo.getCdParametro(), novo);
    }

    public synchronized void alteraParametro(Parametro parametro) {
        if (parametros.containsKey(parametro.getCdParametro())) {
            parametros.put(parametro.getCdParametro(), copia(parametro));
        }
    }

    // ================================================================ shifts (Expediente, Periodo)

    private static void ordenaPeriodos(Expediente expediente) {
        Collections.sort(expediente.getPeriodos(), new Comparator<Periodo>() {
            public int compare(Periodo a, Periodo b) {
                return a.getNrPeriodo() - b.getNrPeriodo();
            }
        });
    }

    public synchronized ArrayList<Expediente> carregaExpediente() {
        return copias(expedientes.values());
    }

    public synchronized Expediente buscaExpediente(Integer cdExpediente) {
        return cdExpediente == null ? null : copia(expedientes.get(cdExpediente));
    }

    private Expediente guardaExpediente(Expediente expediente) {
        Expediente novo = copia(expediente);
        if (novo.getPeriodos() == null) {
            novo.setPeriodos(new ArrayList<Periodo>());
        }
        for (Periodo periodo : novo.getPeriodos()) {
            if (periodo.getCdPeriodo() == 0) {
                periodo.setCdPeriodo(novoCodigo());
            }
        }
        ordenaPeriodos(novo);
        expedientes.put(novo.getCdExpediente(), novo);
        return novo;
    }

    public synchronized void insereExpediente(Expediente expediente) {
        Expediente novo = copia(expediente);
        novo.setCdExpediente(novoCodigo());
        guardaExpediente(novo);
    }

    /** Saves the name and the periods as given (new periods get codes, missing ones go). */
    public synchronized void alteraExpediente(Expediente expediente) {
        if (expedientes.containsKey(expediente.getCdExpediente())) {
            guardaExpediente(expediente);
        }
    }

    /** Refused (SGPExeption) while a schedule uses the shift on some weekday. */
    public synchronized void excluiExpediente(Expediente expediente) throws SGPExeption {
        int cd = expediente.getCdExpediente();
        ArrayList<Jornada> todas = new ArrayList<Jornada>(jornadas.values());
        todas.addAll(jornadasEspeciais.values());
        for (Jornada jornada : todas) {
            for (int diaSemana = Calendar.SUNDAY; diaSemana <= Calendar.SATURDAY; diaSemana++) {
                if (expedienteDoDia(jornada, diaSemana) == cd) {
                    throw new SGPExeption("Não é possível excluir este expediente pois ele está em uso em uma jornada");
                }
            }
        }
        expedientes.remove(cd);
    }

    /** Saves a period (its number, times) inside the shift that holds it. */
    public synchronized void alteraPeriodo(Periodo periodo) {
        for (Expediente expediente : expedientes.values()) {
            ArrayList<Periodo> periodos = expediente.getPeriodos();
            for (int i = 0; i < periodos.size(); i++) {
                if (periodos.get(i).getCdPeriodo() == periodo.getCdPeriodo()) {
                    periodos.set(i, copia(periodo));
                    ordenaPeriodos(expediente);
                    return;
                }
            }
        }
    }

    /**
     * The periods of the shift with that code; for a schedule code, the periods of its shift of
     * today's weekday.
     */
    public synchronized ArrayList<Periodo> carregaPeriodo(Integer codigo) {
        if (codigo == null) {
            return new ArrayList<Periodo>();
        }
        Expediente expediente = expedientes.get(codigo);
        if (expediente == null) {
            Jornada jornada = jornadas.containsKey(codigo) ? jornadas.get(codigo) : jornadasEspeciais.get(codigo);
            if (jornada != null) {
                expediente = expedientes.get(expedienteDoDia(jornada, Datas.diaDaSemana(new Date())));
            }
        }
        return expediente == null ? new ArrayList<Periodo>() : copias(expediente.getPeriodos());
    }

    /** The shift code a schedule gives to a weekday (Calendar.DAY_OF_WEEK); 0 for none. */
    static int expedienteDoDia(Jornada jornada, int diaSemana) {
        switch (diaSemana) {
            case Calendar.SUNDAY:
                return jornada.getDom();
            case Calendar.MONDAY:
                return jornada.getSeg();
            case Calendar.TUESDAY:
                return jornada.getTer();
            case Calendar.WEDNESDAY:
                return jornada.getQua();
            case Calendar.THURSDAY:
                return jornada.getQui();
            case Calendar.FRIDAY:
                return jornada.getSex();
            default:
                return jornada.getSab();
        }
    }

    // ================================================================ schedules (Jornada)

    private static <J extends Jornada> ArrayList<J> ordenaJornadas(ArrayList<J> lista) {
        Collections.sort(lista, new Comparator<J>() {
            public int compare(J a, J b) {
                return comparaDatas(a.getDtJornada(), b.getDtJornada());
            }
        });
        return lista;
    }

    public synchronized ArrayList<Jornada> carregaJornada(Funcionario funcionario) {
        ArrayList<Jornada> lista = new ArrayList<Jornada>();
        for (Jornada jornada : jornadas.values()) {
            if (jornada.getCdFuncionario() == funcionario.getCdFuncionario()) {
                lista.add(copia(jornada));
            }
        }
        return ordenaJornadas(lista);
    }

    public synchronized void insereJornada(Jornada jornada) {
        Jornada nova = copia(jornada);
        nova.setCdJornada(novoCodigo());
        jornadas.put(nova.getCdJornada(), nova);
    }

    public synchronized void excluiJornada(Jornada jornada) {
        jornadas.remove(jornada.getCdJornada());
    }

    /** The regular schedule in effect on that day: the latest one starting on or before it. */
    synchronized Jornada jornadaEm(int cdFuncionario, Date dia) {
        Jornada escolhida = null;
        Date limite = Datas.inicioDoDia(dia);
        for (Jornada jornada : jornadas.values()) {
            if (jornada.getCdFuncionario() == cdFuncionario && jornada.getDtJornada() != null
                    && !Datas.inicioDoDia(jornada.getDtJornada()).after(limite)
                    && (escolhida == null || !jornada.getDtJornada().before(escolhida.getDtJornada()))) {
                escolhida = jornada;
            }
        }
        return escolhida;
    }

    /** The special schedule of that day, or null. */
    synchronized JornadaEspecial jornadaEspecialEm(int cdFuncionario, Date dia) {
        for (JornadaEspecial jornada : jornadasEspeciais.values()) {
            if (jornada.getCdFuncionario() == cdFuncionario && Datas.mesmoDia(jornada.getDtJornada(), dia)) {
                return jornada;
            }
        }
        return null;
    }

    /** [schedule in effect on the day, schedule in effect on the day before] (null: none). */
    public synchronized Jornada[] verificaJornada(Integer cdFuncionario, Date dia) {
        Jornada[] resposta = new Jornada[2];
        if (cdFuncionario != null && dia != null) {
            resposta[0] = copia(jornadaEm(cdFuncionario, dia));
            resposta[1] = copia(jornadaEm(cdFuncionario, Datas.somaDias(dia, -1)));
        }
        return resposta;
    }

    public synchronized JornadaEspecial[] verificaJornadaEspecial(Integer cdFuncionario, Date dia) {
        JornadaEspecial[] resposta = new JornadaEspecial[2];
        if (cdFuncionario != null && dia != null) {
            resposta[0] = copia(jornadaEspecialEm(cdFuncionario, dia));
            resposta[1] = copia(jornadaEspecialEm(cdFuncionario, Datas.somaDias(dia, -1)));
        }
        return resposta;
    }

    /** Periods of the employee's regular shift of that day. */
    public synchronized ArrayList<Periodo> buscaPeriodos(Date dia, Integer cdFuncionario) {
        Jornada jornada = cdFuncionario == null ? null : jornadaEm(cdFuncionario, dia);
        return periodosDe(jornada, dia);
    }

    /** Periods of the employee's special shift of that day. */
    public synchronized ArrayList<Periodo> buscaPeriodosJornadaEspecial(Date dia, Integer cdFuncionario) {
        Jornada jornada = cdFuncionario == null ? null : jornadaEspecialEm(cdFuncionario, dia);
        return periodosDe(jornada, dia);
    }

    synchronized ArrayList<Periodo> periodosDe(Jornada jornada, Date dia) {
        if (jornada == null || dia == null) {
            return new ArrayList<Periodo>();
        }
        Expediente expediente = expedientes.get(expedienteDoDia(jornada, Datas.diaDaSemana(dia)));
        return expediente == null ? new ArrayList<Periodo>() : copias(expediente.getPeriodos());
    }

    /** Schedules in effect at some time from inicio to fim. */
    public synchronized ArrayList<Jornada> listaJornadas(Integer cdFuncionario, Date inicio, Date fim) {
        ArrayList<Jornada> lista = new ArrayList<Jornada>();
        if (cdFuncionario == null) {
            return lista;
        }
        Jornada primeira = inicio == null ? null : jornadaEm(cdFuncionario, inicio);
        for (Jornada jornada : jornadas.values()) {
            if (jornada.getCdFuncionario() == cdFuncionario
                    && (jornada == primeira || inicio == null || Datas.entreDias(jornada.getDtJornada(), inicio, fim))
                    && (fim == null || jornada.getDtJornada() == null || !Datas.inicioDoDia(jornada.getDtJornada()).after(Datas.inicioDoDia(fim)))) {
                lista.add(copia(jornada));
            }
        }
        return ordenaJornadas(lista);
    }

    public synchronized ArrayList<JornadaEspecial> carregaJornadaEspecial(Funcionario funcionario) {
        return listaJornadasEspecificas(funcionario.getCdFuncionario(), null, null);
    }

    public synchronized ArrayList<JornadaEspecial> listaJornadasEspecificas(Integer cdFuncionario, Date inicio, Date fim) {
        ArrayList<JornadaEspecial> lista = new ArrayList<JornadaEspecial>();
        for (JornadaEspecial jornada : jornadasEspeciais.values()) {
            if (cdFuncionario != null && jornada.getCdFuncionario() == cdFuncionario
                    && (inicio == null && fim == null || Datas.entreDias(jornada.getDtJornada(), inicio, fim))) {
                lista.add(copia(jornada));
            }
        }
        return ordenaJornadas(lista);
    }

    public synchronized void insereJornadaEspecial(JornadaEspecial jornada) {
        JornadaEspecial nova = copia(jornada);
        nova.setCdJornada(novoCodigo());
        jornadasEspeciais.put(nova.getCdJornada(), nova);
    }

    public synchronized void excluiJornadaEspecial(JornadaEspecial jornada) {
        jornadasEspeciais.remove(jornada.getCdJornada());
    }

    // ================================================================ collectors (Coletor)

    public synchronized ArrayList<Coletor> carregaColetor() {
        return copias(coletores.values());
    }

    synchronized Coletor coletorPorSerial(String serial) {
        for (Coletor coletor : coletores.values()) {
            if (mesmoSerial(serial, coletor.getDsSerialRep())) {
                return coletor;
            }
        }
        return null;
    }

    /**
     * Same REP serial: equal ignoring case and spaces, or the same number when both are digits
     * (an AFD writes it with 17 digits, zeros on the left).
     */
    static boolean mesmoSerial(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String x = a.trim();
        String y = b.trim();
        if (x.equalsIgnoreCase(y)) {
            return true;
        }
        return x.matches("[0-9]+") && y.matches("[0-9]+") && pisNormalizado(x).equals(pisNormalizado(y));
    }

    public synchronized Coletor buscaColetor(String serial) {
        return copia(coletorPorSerial(serial));
    }

    public synchronized void insereColetor(Coletor coletor) {
        Coletor novo = copia(coletor);
        novo.setCdColetor(novoCodigo());
        coletores.put(novo.getCdColetor(), novo);
    }

    public synchronized void alteraColetor(Coletor coletor) {
        Coletor antigo = coletores.get(coletor.getCdColetor());
        if (antigo != null) {
            Coletor novo = copia(coletor);
            if (novo.getDtUltConexao() == null) {
                novo.setDtUltConexao(antigo.getDtUltConexao());
            }
            coletores.put(novo.getCdColetor(), novo);
        }
    }

    /**
     * Saves the collector's advanced settings (clock update, atomic clock address, automatic
     * download and sirens); with todos, on every collector of its company.
     */
    public synchronized void atualizaConfColetor(Coletor coletor, boolean todos) {
        for (Coletor guardado : coletores.values()) {
            if (guardado.getCdColetor() == coletor.getCdColetor()
                    || (todos && guardado.getCdEmpresa() == coletor.getCdEmpresa())) {
                guardado.setStAtualizaRelogio(coletor.getStAtualizaRelogio());
                guardado.setIpRelogioAtomico(coletor.getIpRelogioAtomico());
                guardado.setFlBaixaAut(coletor.getFlBaixaAut());
                guardado.setHrBaixaAut(coletor.getHrBaixaAut());
                guardado.setSirenes(coletor.getSirenes() == null ? null : new ArrayList<java.sql.Time>(coletor.getSirenes()));
            }
        }
    }

    /** Deletes the collector; false (nothing deleted) while employees are registered on it. */
    public synchronized boolean excluiColetor(Integer cdColetor) {
        if (cdColetor == null || !coletores.containsKey(cdColetor)) {
            return false;
        }
        Set<Integer> permitidos = permissoes.get(cdColetor);
        if (permitidos != null && !permitidos.isEmpty()) {
            return false;
        }
        Coletor coletor = coletores.remove(cdColetor);
        permissoes.remove(cdColetor);
        statusDoColetor.remove(cdColetor);
        removeCartoesColetor(cdColetor);
        for (Iterator<Meio> it = meios.iterator(); it.hasNext();) {
            if (it.next().cdColetor == cdColetor) {
                it.remove();
            }
        }
        caixaSaida.remove(coletor.getDsSerialRep());
        return true;
    }

    public synchronized void alteraStatusColetor(Integer cdColetor, Integer status) {
        if (cdColetor != null) {
            statusDoColetor.put(cdColetor, status);
        }
    }

    public synchronized void atualizaDataUltConexao(Integer cdColetor) {
        Coletor coletor = cdColetor == null ? null : coletores.get(cdColetor);
        if (coletor != null) {
            coletor.setDtUltConexao(new Date());
        }
    }

    /** True when some collector has not connected for more than a day (or never did). */
    public synchronized boolean verificaDataUltConexao() {
        long umDia = 24L * 60 * 60 * 1000;
        for (Coletor coletor : coletores.values()) {
            if (coletor.getDtUltConexao() == null || System.currentTimeMillis() - coletor.getDtUltConexao().getTime() > umDia) {
                return true;
            }
        }
        return false;
    }

    public synchronized void atualizaFusoREP(String serial, String fuso) {
        Coletor coletor = coletorPorSerial(serial);
        if (coletor != null) {
            coletor.setDsFuso(fuso);
            adicionaCaixaSaida(serial, "Fuso horário: " + fuso);
        }
    }

    public synchronized void alteraFlagHorarioVerao(String status, String serial) {
        Coletor coletor = coletorPorSerial(serial);
        if (coletor != null) {
            coletor.setHorarioVerao(status);
            adicionaCaixaSaida(serial, "Horário de verão automático: " + status);
        }
    }

    public synchronized void alteraDatasHorarioVerao(Date inicio, Date fim, String serial) {
        datasHorarioVerao = new Date[]{inicio, fim};
        if (serial != null) {
            horarioVeraoPendente.put(serial.trim(), new Date[]{inicio, fim});
        }
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        adicionaCaixaSaida(serial, "Horário de verão: " + (inicio == null ? "" : formato.format(inicio))
                + " a " + (fim == null ? "" : formato.format(fim)));
    }

    /** The daylight-saving start and end last given, or null when none was. */
    public synchronized Calendar[] buscaDatasHorarioVerao() {
        if (datasHorarioVerao == null || datasHorarioVerao[0] == null || datasHorarioVerao[1] == null) {
            return null;
        }
        Calendar inicio = Calendar.getInstance();
        inicio.setTime(datasHorarioVerao[0]);
        Calendar fim = Calendar.getInstance();
        fim.setTime(datasHorarioVerao[1]);
        return new Calendar[]{inicio, fim};
    }

    /** The company's REPs (collectors of a model in the REP catalogue). */
    public synchronized ArrayList<Coletor> carregalistaEquipRede(Integer cdEmpresa) {
        ArrayList<Coletor> lista = new ArrayList<Coletor>();
        for (Coletor coletor : coletores.values()) {
            if ((cdEmpresa == null || cdEmpresa == 0 || coletor.getCdEmpresa() == cdEmpresa) && coletor.isCircuitec()) {
                lista.add(copia(coletor));
            }
        }
        return lista;
    }

    // ================================================================ employees on collectors

    /** Codes (Integer) of the employees registered on the collector. */
    public synchronized ArrayList<Integer> buscaFuncPermitidosRep(Integer cdColetor) {
        Set<Integer> permitidos = cdColetor == null ? null : permissoes.get(cdColetor);
        return permitidos == null ? new ArrayList<Integer>() : new ArrayList<Integer>(permitidos);
    }

    /** Status 1 registers the employee on the collector, anything else removes him. */
    public synchronized void alteraFuncPermitidoRep(Integer cdFuncionario, Integer cdColetor, Integer status) {
        if (cdFuncionario == null || cdColetor == null) {
            return;
        }
        Set<Integer> permitidos = permissoes.get(cdColetor);
        if (permitidos == null) {
            permitidos = new LinkedHashSet<Integer>();
            permissoes.put(cdColetor, permitidos);
        }
        if (status != null && status == 1) {
            permitidos.add(cdFuncionario);
        } else {
            permitidos.remove(cdFuncionario);
        }
    }

    public synchronized void removePermissaoFuncREP(Integer cdColetor) {
        if (cdColetor != null) {
            permissoes.remove(cdColetor);
        }
    }

    /** The collectors the employee is registered on. */
    public synchronized ArrayList<Coletor> coletoresDoFuncionario(Integer cdFuncionario) {
        ArrayList<Coletor> lista = new ArrayList<Coletor>();
        for (Coletor coletor : coletores.values()) {
            Set<Integer> permitidos = permissoes.get(coletor.getCdColetor());
            if (cdFuncionario != null && permitidos != null && permitidos.contains(cdFuncionario)) {
                lista.add(copia(coletor));
            }
        }
        return lista;
    }

    /** The employees of the list that are registered on some collector. */
    public synchronized ArrayList<Funcionario> buscaFuncCadREP(List lista) {
        ArrayList<Funcionario> resultado = new ArrayList<Funcionario>();
        for (Funcionario funcionario : funcionariosDaLista(lista, null)) {
            if (!coletoresDoFuncionario(funcionario.getCdFuncionario()).isEmpty()) {
                resultado.add(funcionario);
            }
        }
        return resultado;
    }

    // ================================================================ identification means

    /** A fingerprint ("B") or a password ("S") of an employee on a collector. */
    static class Meio {
        int cdFuncionario;
        int cdColetor;
        String tpMeio;
        String uid;
        String descricao;
        String template;
    }

    static String descricaoTipo(String tpMeio) {
        if ("B".equals(tpMeio)) {
            return "Digital";
        } else if ("O".equals(tpMeio)) {
            return "Cartão Óptico";
        } else if ("R".equals(tpMeio) || "K".equals(tpMeio)) {
            return "Cartão RFID";
        } else {
            return "Senha";
        }
    }

    /** Every means the employee has: fingerprints, passwords and the cards given on a collector. */
    synchronized ArrayList<ColetorMeioDTO> meiosDoFuncionario(int cdFuncionario) {
        ArrayList<ColetorMeioDTO> lista = new ArrayList<ColetorMeioDTO>();
        for (Meio meio : meios) {
            if (meio.cdFuncionario == cdFuncionario) {
                Coletor coletor = coletores.get(meio.cdColetor);
                ColetorMeioDTO dto = new ColetorMeioDTO(meio.cdColetor, coletor == null ? "" : coletor.getNmColetor());
                dto.setTpMeio(meio.tpMeio);
                dto.setUid(meio.uid);
                dto.setDescricaoTipo(descricaoTipo(meio.tpMeio));
                dto.setDescricaoMeio(meio.descricao);
                lista.add(dto);
            }
        }
        for (Cartao cartao : cartoes) {
            if (cartao.getCdFuncionario() == cdFuncionario && cartao.getCdColetor() != 0) {
                Coletor coletor = coletores.get(cartao.getCdColetor());
                ColetorMeioDTO dto = new ColetorMeioDTO(cartao.getCdColetor(), coletor == null ? "" : coletor.getNmColetor());
                dto.setTpMeio(cartao.getTipoCartao());
                dto.setUid(cartao.getTag());
                dto.setDescricaoTipo(descricaoTipo(cartao.getTipoCartao()));
                dto.setDescricaoMeio(cartao.getTag());
                lista.add(dto);
            }
        }
        return lista;
    }

    public synchronized ArrayList<ColetorMeioDTO> carregaTodosMeiosFunc(Integer cdFuncionario) {
        return cdFuncionario == null ? new ArrayList<ColetorMeioDTO>() : meiosDoFuncionario(cdFuncionario);
    }

    synchronized void adicionaMeio(int cdFuncionario, int cdColetor, String tpMeio, String uid, String descricao) {
        Meio meio = new Meio();
        meio.cdFuncionario = cdFuncionario;
        meio.cdColetor = cdColetor;
        meio.tpMeio = tpMeio;
        meio.uid = uid;
        meio.descricao = descricao;
        meios.add(meio);
    }

    /** Fingerprint ids (ColetorMeioDTO "B") of the employees of the list. */
    public synchronized ArrayList<ColetorMeioDTO> buscaId(List lista, String origem) {
        ArrayList<ColetorMeioDTO> resultado = new ArrayList<ColetorMeioDTO>();
        for (Funcionario funcionario : funcionariosDaLista(lista, null)) {
            for (ColetorMeioDTO meio : funcionario.getListaColetorMeio()) {
                if ("B".equals(meio.getTpMeio())) {
                    resultado.add(meio);
                }
            }
        }
        return resultado;
    }

    /** Records a fingerprint id of the employee (finger description in tipoDedo). */
    public synchronized void cadastraId(Integer cdFuncionario, Integer id, String tipoDedo, String origem) {
        if (cdFuncionario != null && id != null) {
            adicionaMeio(cdFuncionario, 0, "B", String.valueOf(id), tipoDedo);
        }
    }

    public synchronized void atualizaTemplate(Integer nrId, Integer cdTemplateBio, String valor, String origem) {
        for (Meio meio : meios) {
            if ("B".equals(meio.tpMeio) && String.valueOf(nrId).equals(meio.uid)) {
                meio.template = valor;
            }
        }
    }

    /** Deletes every fingerprint id of the employee. */
    public synchronized void excluiId(Integer cdFuncionario, Integer cdEmpregador, String origem) {
        remDigitalFuncionario(cdFuncionario);
    }

    public synchronized void remDigitalBanco(int nrId, Integer cdFuncionario, Integer cdColetor, String tpBio) {
        for (Iterator<Meio> it = meios.iterator(); it.hasNext();) {
            Meio meio = it.next();
            if ("B".equals(meio.tpMeio) && String.valueOf(nrId).equals(meio.uid)
                    && (cdFuncionario == null || meio.cdFuncionario == cdFuncionario)) {
                it.remove();
            }
        }
    }

    public synchronized void remDigitalFuncionario(Integer cdFuncionario) {
        for (Iterator<Meio> it = meios.iterator(); it.hasNext();) {
            Meio meio = it.next();
            if ("B".equals(meio.tpMeio) && cdFuncionario != null && meio.cdFuncionario == cdFuncionario) {
                it.remove();
            }
        }
    }

    public synchronized void remSenhaBanco(Integer cdFuncionario, Integer cdColetor) {
        for (Iterator<Meio> it = meios.iterator(); it.hasNext();) {
            Meio meio = it.next();
            if ("S".equals(meio.tpMeio) && cdFuncionario != null && meio.cdFuncionario == cdFuncionario
                    && (cdColetor == null || meio.cdColetor == cdColetor)) {
                it.remove();
            }
        }
    }

    // ================================================================ cards (Cartao)

    private Cartao cartaoComNome(Cartao cartao) {
        Cartao copia = copia(cartao);
        Funcionario funcionario = funcionarios.get(cartao.getCdFuncionario());
        copia.setNmFuncionario(funcionario == null ? "" : funcionario.getNmFuncionario());
        return copia;
    }

    /**
     * Cards of the employees of a company (or of one employee, when the code is an employee's),
     * of one kind ("A": every kind).
     */
    public synchronized ArrayList<Cartao> carregaCartoes(Integer codigo, String tipo) {
        ArrayList<Cartao> lista = new ArrayList<Cartao>();
        if (codigo == null) {
            return lista;
        }
        boolean deFuncionario = funcionarios.containsKey(codigo);
        for (Cartao cartao : cartoes) {
            Integer empresa = empresaDoFuncionario.get(cartao.getCdFuncionario());
            boolean doCodigo = deFuncionario ? cartao.getCdFuncionario() == codigo
                    : (codigo == 0 || (empresa != null && empresa.intValue() == codigo));
            if (doCodigo && (tipo == null || "A".equalsIgnoreCase(tipo) || tipo.equalsIgnoreCase(cartao.getTipoCartao()))) {
                lista.add(cartaoComNome(cartao));
            }
        }
        return lista;
    }

    /** Cards of the employees of the list on that collector (or given for every collector). */
    public synchronized ArrayList<Cartao> buscaCartoes(List lista, String origem, int cdColetor) {
        ArrayList<Integer> cds = codigos(lista);
        ArrayList<Cartao> resultado = new ArrayList<Cartao>();
        for (Cartao cartao : cartoes) {
            if ((cds == null || cds.contains(cartao.getCdFuncionario()))
                    && (cdColetor == 0 || cartao.getCdColetor() == 0 || cartao.getCdColetor() == cdColetor)) {
                resultado.add(cartaoComNome(cartao));
            }
        }
        return resultado;
    }

    public synchronized void insereCartao(Integer cdFuncionario, String tag, String tipo, int cdColetor) {
        if (cdFuncionario == null || tag == null) {
            return;
        }
        Cartao cartao = new Cartao();
        cartao.setCdFuncionario(cdFuncionario);
        cartao.setTag(tag);
        cartao.setTipoCartao(tipo);
        cartao.setCdColetor(cdColetor);
        cartoes.add(cartao);
    }

    public synchronized void removeCartao(Integer cdFuncionario, Integer cdColetor, String tag) {
        for (Iterator<Cartao> it = cartoes.iterator(); it.hasNext();) {
            Cartao cartao = it.next();
            if ((cdFuncionario == null || cartao.getCdFuncionario() == cdFuncionario)
                    && (cdColetor == null || cartao.getCdColetor() == cdColetor)
                    && tag != null && tag.equals(cartao.getTag())) {
                it.remove();
            }
        }
    }

    public synchronized void removeCartoesColetor(Integer cdColetor) {
        for (Iterator<Cartao> it = cartoes.iterator(); it.hasNext();) {
            if (cdColetor != null && it.next().getCdColetor() == cdColetor) {
                it.remove();
            }
        }
    }

    /** Card numbers in use on the collector (Integer), of one kind. */
    public synchronized ArrayList<Integer> buscaTodosCartoesRep(int cdColetor, String tipo) {
        ArrayList<Integer> lista = new ArrayList<Integer>();
        Coletor coletor = coletores.get(cdColetor);
        for (Cartao cartao : cartoes) {
            Integer empresa = empresaDoFuncionario.get(cartao.getCdFuncionario());
            boolean noColetor = cartao.getCdColetor() == cdColetor
                    || (cartao.getCdColetor() == 0 && coletor != null && empresa != null && empresa.intValue() == coletor.getCdEmpresa());
            if (noColetor && (tipo == null || tipo.equalsIgnoreCase(cartao.getTipoCartao()))) {
                try {
                    Integer numero = Integer.valueOf(cartao.getTag().trim());
                    if (!lista.contains(numero)) {
                        lista.add(numero);
                    }
                } catch (NumberFormatException ex) {
                    // not a numbered card
                }
            }
        }
        Collections.sort(lista);
        return lista;
    }

    /** Card numbers read by the collectors and not given to any employee. */
    public synchronized ArrayList<String> buscaTagDisponivel() {
        ArrayList<String> lista = new ArrayList<String>();
        for (String tag : tagsLidas) {
            boolean emUso = false;
            for (Cartao cartao : cartoes) {
                if (tag.equals(cartao.getTag())) {
                    emUso = true;
                }
            }
            if (!emUso && !lista.contains(tag)) {
                lista.add(tag);
            }
        }
        return lista;
    }

    public synchronized void excluiTag(String tag) {
        while (tagsLidas.remove(tag)) {
            // every reading of it
        }
    }

    // ================================================================ outbox (caixa de saída)

    synchronized void adicionaCaixaSaida(String serial, String comando) {
        if (serial == null) {
            return;
        }
        ArrayList<String> pendentes = caixaSaida.get(serial);
        if (pendentes == null) {
            pendentes = new ArrayList<String>();
            caixaSaida.put(serial, pendentes);
        }
        pendentes.add(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()) + " - " + comando);
    }

    /** The pending commands (text) of the REP. */
    public synchronized ArrayList<String> buscaCaixaSaida(String serial) {
        ArrayList<String> pendentes = serial == null ? null : caixaSaida.get(serial);
        return pendentes == null ? new ArrayList<String>() : new ArrayList<String>(pendentes);
    }

    public synchronized void limpaCaixaSaida(String serial) {
        caixaSaida.remove(serial);
        if (serial != null) {
            horarioVeraoPendente.remove(serial.trim());
        }
    }

    public synchronized void addEmpresaCaixaSaida(Empresa empresa, String serial) {
        if (empresa != null) {
            adicionaCaixaSaida(serial, "Empregador: " + empresa.getNm_empresa());
        }
    }

    /** Queues the employee's data for every REP he is registered on. */
    public synchronized void upFuncionarioCaixaSaida(Funcionario funcionario) {
        if (funcionario == null) {
            return;
        }
        for (Coletor coletor : coletoresDoFuncionario(funcionario.getCdFuncionario())) {
            adicionaCaixaSaida(coletor.getDsSerialRep(), "Funcionário: " + funcionario.getNmFuncionario() + " (PIS " + funcionario.getDsPis() + ")");
        }
    }

    /** Queues the removal of a fingerprint for the REP (arguments as PontoALLGerenciamento sends them). */
    public synchronized void remDigitalCaixaSaida(String serial, int nrId, String pis, int nrDedo) {
        adicionaCaixaSaida(serial, "Remover digital " + nrId + " (dedo " + nrDedo + ") do PIS " + pis);
    }

    // ================================================================ punches (Marcacao)

    /** A stored punch with what the server knows of its origin. */
    static class RegistroMarcacao {
        Marcacao marcacao;
        String pis;
        String nsr;
        String serialRep;
        /** 0: typed in the SGP; otherwise the collector it came from (cd_status_nome_coletor). */
        int origem;
        boolean desconsiderada;
        boolean invertida;
    }

    synchronized RegistroMarcacao guardaMarcacao(int cdFuncionario, Date data, String nsr, String serialRep, int origem) {
        Marcacao marcacao = new Marcacao();
        marcacao.setCdMarcacao(novoCodigo());
        marcacao.setCdFuncionario(cdFuncionario);
        marcacao.setDtMarcacao(data);
        RegistroMarcacao registro = new RegistroMarcacao();
        registro.marcacao = marcacao;
        Funcionario funcionario = funcionarios.get(cdFuncionario);
        registro.pis = funcionario == null ? null : funcionario.getDsPis();
        registro.nsr = nsr;
        registro.serialRep = serialRep;
        registro.origem = origem;
        marcacoes.put(marcacao.getCdMarcacao(), registro);
        return registro;
    }

    /** The employee's punches (disregarded ones too) from the day of inicio to the day of fim. */
    public synchronized ArrayList<Marcacao> marcacoesDoFuncionario(Integer cdFuncionario, Date inicio, Date fim, boolean todas) {
        ArrayList<Marcacao> lista = new ArrayList<Marcacao>();
        for (RegistroMarcacao registro : marcacoes.values()) {
            if (cdFuncionario != null && registro.marcacao.getCdFuncionario() == cdFuncionario
                    && (todas || !registro.desconsiderada)
                    && Datas.entreDias(registro.marcacao.getDtMarcacao(), inicio, fim)) {
                lista.add(copia(registro.marcacao));
            }
        }
        Collections.sort(lista, new Comparator<Marcacao>() {
            public int compare(Marcacao a, Marcacao b) {
                return comparaDatas(a.getDtMarcacao(), b.getDtMarcacao());
            }
        });
        return lista;
    }

    public synchronized ArrayList<Marcacao> carregaCorrecaoMarcacoes(Integer cdFuncionario, Date dia) {
        return marcacoesDoFuncionario(cdFuncionario, dia, dia, true);
    }

    /** The employee's punches of the month of the date. */
    public synchronized ArrayList<Marcacao> carregaCorrecaoMarcacoesMensal(Integer cdFuncionario, Date mes) {
        Calendar c = Calendar.getInstance();
        c.setTime(mes);
        c.set(Calendar.DAY_OF_MONTH, 1);
        Date inicio = c.getTime();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return marcacoesDoFuncionario(cdFuncionario, inicio, c.getTime(), true);
    }

    /** The employee's punches of that month (1-12) of the current year. */
    public synchronized ArrayList<Marcacao> verificaMarcacoesMensal(Integer mes, Integer cdFuncionario) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, (mes == null ? c.get(Calendar.MONTH) + 1 : mes) - 1);
        return carregaCorrecaoMarcacoesMensal(cdFuncionario, c.getTime());
    }

    public synchronized void alteraMarcacao(Marcacao marcacao) {
        RegistroMarcacao registro = marcacoes.get(marcacao.getCdMarcacao());
        if (registro != null) {
            registro.marcacao = copia(marcacao);
        }
    }

    public synchronized void excluiMarcacao(Marcacao marcacao) {
        marcacoes.remove(marcacao.getCdMarcacao());
    }

    public synchronized void insereMarcacao(Marcacao marcacao, Integer origem) {
        Coletor coletor = origem == null ? null : coletores.get(origem);
        guardaMarcacao(marcacao.getCdFuncionario(), marcacao.getDtMarcacao(), null,
                coletor == null ? null : coletor.getDsSerialRep(), origem == null ? 0 : origem);
    }

    /**
     * Stores a punch of a PIS read from a REP (or its AFD file). False when it is already stored
     * (same REP and NSR, or same PIS and minute) or when no employee has that PIS yet (it then
     * waits for verificaMarcacaoPendente).
     */
    public synchronized boolean insereMarcacaoPis(String pis, Date data, String nsr, String serialRep) {
        if (data == null) {
            return false;
        }
        for (RegistroMarcacao registro : marcacoes.values()) {
            boolean mesmoNsr = nsr != null && nsr.equals(registro.nsr) && mesmoSerial(serialRep, registro.serialRep);
            boolean mesmoMinuto = pisNormalizado(pis).equals(pisNormalizado(registro.pis))
                    && registro.marcacao.getDtMarcacao() != null
                    && registro.marcacao.getDtMarcacao().getTime() / 60000 == data.getTime() / 60000;
            if (mesmoNsr || mesmoMinuto) {
                return false;
            }
        }
        Funcionario funcionario = funcionarioPorPis(pis);
        Coletor coletor = coletorPorSerial(serialRep);
        if (funcionario == null) {
            for (RegistroMarcacao pendente : marcacoesPendentes) {
                if (pisNormalizado(pis).equals(pisNormalizado(pendente.pis)) && pendente.marcacao.getDtMarcacao().equals(data)) {
                    return false;
                }
            }
            RegistroMarcacao pendente = new RegistroMarcacao();
            pendente.marcacao = new Marcacao();
            pendente.marcacao.setDtMarcacao(data);
            pendente.pis = pis;
            pendente.nsr = nsr;
            pendente.serialRep = coletor == null ? serialRep : coletor.getDsSerialRep();
            pendente.origem = coletor == null ? 0 : coletor.getCdColetor();
            marcacoesPendentes.add(pendente);
            return false;
        }
        RegistroMarcacao registro = guardaMarcacao(funcionario.getCdFuncionario(), data, nsr,
                coletor == null ? serialRep : coletor.getDsSerialRep(), coletor == null ? 0 : coletor.getCdColetor());
        registro.pis = pis;
        return true;
    }

    /**
     * Moves the waiting punches of that PIS to the employee who now has it (also done when an
     * employee is saved with that PIS).
     */
    public synchronized void verificaMarcacaoPendente(String pis) {
        Funcionario funcionario = funcionarioPorPis(pis);
        if (funcionario == null) {
            return;
        }
        for (Iterator<RegistroMarcacao> it = marcacoesPendentes.iterator(); it.hasNext();) {
            RegistroMarcacao pendente = it.next();
            if (pisNormalizado(pis).equals(pisNormalizado(pendente.pis))) {
                it.remove();
                RegistroMarcacao registro = guardaMarcacao(funcionario.getCdFuncionario(), pendente.marcacao.getDtMarcacao(), pendente.nsr, pendente.serialRep, pendente.origem);
                registro.pis = pendente.pis;
            }
        }
    }

    /**
     * Stores punches downloaded from a REP by USB: Marcacao records (of an employee) or AFD punch
     * lines (type 3) as text.
     */
    public synchronized boolean insereMarcacoesPontoAll(List lista, String serialRep) {
        if (lista == null) {
            return false;
        }
        Coletor coletor = coletorPorSerial(serialRep);
        for (Object item : lista) {
            if (item instanceof Marcacao) {
                Marcacao marcacao = (Marcacao) item;
                guardaMarcacao(marcacao.getCdFuncionario(), marcacao.getDtMarcacao(), null, serialRep, coletor == null ? 0 : coletor.getCdColetor());
            } else if (item != null) {
                String linha = item.toString();
                if (linha.length() >= 34 && linha.charAt(9) == '3') {
                    try {
                        Date data = new SimpleDateFormat("ddMMyyyyHHmm").parse(linha.substring(10, 22));
                        insereMarcacaoPis(linha.substring(22, 34), data, linha.substring(0, 9), serialRep);
                    } catch (java.text.ParseException ex) {
                        // not a punch line
                    }
                }
            }
        }
        return true;
    }

    /** Punches that came from that REP from the day of inicio to the day of fim. */
    public synchronized ArrayList<RegistroMarcacao> marcacoesDoRep(String serialRep, Date inicio, Date fim) {
        ArrayList<RegistroMarcacao> lista = new ArrayList<RegistroMarcacao>();
        for (RegistroMarcacao registro : marcacoes.values()) {
            if (mesmoSerial(serialRep, registro.serialRep)
                    && Datas.entreDias(registro.marcacao.getDtMarcacao(), inicio, fim)) {
                lista.add(registro);
            }
        }
        Collections.sort(lista, new Comparator<RegistroMarcacao>() {
            public int compare(RegistroMarcacao a, RegistroMarcacao b) {
                return comparaDatas(a.marcacao.getDtMarcacao(), b.marcacao.getDtMarcacao());
            }
        });
        return lista;
    }

    public synchronized ArrayList<Marcacao> listaMarcacoesAFD(String serialRep, Date inicio, Date fim) {
        ArrayList<Marcacao> lista = new ArrayList<Marcacao>();
        for (RegistroMarcacao registro : marcacoesDoRep(serialRep, inicio, fim)) {
            lista.add(copia(registro.marcacao));
        }
        return lista;
    }

    public synchronized void desconsiderarMarcacao(Marcacao marcacao, boolean desconsiderar) {
        RegistroMarcacao registro = marcacoes.get(marcacao.getCdMarcacao());
        if (registro != null) {
            registro.desconsiderada = desconsiderar;
        }
    }

    public synchronized void inverterMarcacao(Marcacao marcacao) {
        RegistroMarcacao registro = marcacoes.get(marcacao.getCdMarcacao());
        if (registro != null) {
            registro.invertida = !registro.invertida;
        }
    }

    // ================================================================ hour bank (BancoHoras)

    /** Every entry of the employee's hour bank (payments "C" and the others), by date. */
    public synchronized ArrayList<BancoHoras> entradasBancoHoras(Integer cdFuncionario, Date inicio, Date fim) {
        ArrayList<BancoHoras> lista = new ArrayList<BancoHoras>();
        for (BancoHoras entrada : bancoHoras.values()) {
            if (cdFuncionario != null && entrada.getCdFuncionario() == cdFuncionario
                    && ((inicio == null && fim == null) || Datas.entreDias(entrada.getDtCompra(), inicio, fim))) {
                lista.add(copia(entrada));
            }
        }
        Collections.sort(lista, new Comparator<BancoHoras>() {
            public int compare(BancoHoras a, BancoHoras b) {
                return comparaDatas(a.getDtCompra(), b.getDtCompra());
            }
        });
        return lista;
    }

    static boolean isPagamento(BancoHoras entrada) {
        return "C".equalsIgnoreCase(entrada.getTipo());
    }

    public synchronized ArrayList<BancoHoras> buscaPagamento(Integer cdFuncionario, Date inicio, Date fim) {
        ArrayList<BancoHoras> lista = new ArrayList<BancoHoras>();
        for (BancoHoras entrada : entradasBancoHoras(cdFuncionario, inicio, fim)) {
            if (isPagamento(entrada)) {
                lista.add(entrada);
            }
        }
        return lista;
    }

    /** Inventory entries (every kind but the payments "C"). */
    public synchronized ArrayList<BancoHoras> buscaTodosInventario(Integer cdFuncionario) {
        ArrayList<BancoHoras> lista = new ArrayList<BancoHoras>();
        for (BancoHoras entrada : entradasBancoHoras(cdFuncionario, null, null)) {
            if (!isPagamento(entrada)) {
                lista.add(entrada);
            }
        }
        return lista;
    }

    /** Inventory entries after the last closing. */
    public synchronized ArrayList<BancoHoras> buscaInventario(Integer cdFuncionario) {
        ArrayList<BancoHoras> lista = new ArrayList<BancoHoras>();
        Date fechamento = cdFuncionario == null ? null : dataUltFechamento.get(cdFuncionario);
        for (BancoHoras entrada : buscaTodosInventario(cdFuncionario)) {
            if (fechamento == null || entrada.getDtCompra() == null || entrada.getDtCompra().after(fechamento)) {
                lista.add(entrada);
            }
        }
        return lista;
    }

    public synchronized void inserePagamento(BancoHoras entrada) {
        BancoHoras nova = copia(entrada);
        nova.setCdBancoHoras(novoCodigo());
        bancoHoras.put(nova.getCdBancoHoras(), nova);
    }

    public synchronized void excluiBancoHoras(Integer cdBancoHoras) {
        if (cdBancoHoras != null) {
            bancoHoras.remove(cdBancoHoras);
        }
    }

    /**
     * Day of the last closing of the employee's hour bank; before any closing, the day his
     * first schedule starts (or the day he was registered).
     */
    public synchronized Date buscaDataUltFechamento(Integer cdFuncionario) {
        if (cdFuncionario == null) {
            return null;
        }
        Date data = dataUltFechamento.get(cdFuncionario);
        if (data != null) {
            return data;
        }
        for (Jornada jornada : jornadas.values()) {
            if (jornada.getCdFuncionario() == cdFuncionario && jornada.getDtJornada() != null
                    && (data == null || jornada.getDtJornada().before(data))) {
                data = Datas.inicioDoDia(jornada.getDtJornada());
            }
        }
        if (data == null) {
            data = cadastroDoFuncionario.get(cdFuncionario);
        }
        return data == null ? Datas.inicioDoDia(new Date()) : data;
    }

    /** Balance (minutes) at the last closing. */
    public synchronized double buscaBancoDeHorasAnterior(Integer cdFuncionario) {
        Double valor = cdFuncionario == null ? null : valorUltFechamento.get(cdFuncionario);
        return valor == null ? 0 : valor;
    }

    /** [Boolean: the day is after the last closing (or there was none), Date: the closing day]. */
    public synchronized ArrayList<Object> verificaDataUltFechamento(int cdFuncionario, Date dia) {
        ArrayList<Object> resposta = new ArrayList<Object>();
        Date fechamento = dataUltFechamento.get(cdFuncionario);
        resposta.add(fechamento == null || dia == null || Datas.inicioDoDia(dia).after(Datas.inicioDoDia(fechamento)));
        resposta.add(fechamento == null ? buscaDataUltFechamento(cdFuncionario) : fechamento);
        return resposta;
    }

    public synchronized void alteraDataValorUltFechamento(Integer cdFuncionario, Date data, double saldo) {
        if (cdFuncionario != null) {
            dataUltFechamento.put(cdFuncionario, data == null ? null : Datas.inicioDoDia(data));
            valorUltFechamento.put(cdFuncionario, saldo);
        }
    }

    /** Current balance (minutes): see Apuracao.saldoBancoHoras. */
    public synchronized double buscaBancoHoras(Integer cdFuncionario) {
        return cdFuncionario == null ? 0 : new Apuracao(this).saldoBancoHoras(cdFuncionario, new Date());
    }

    /** Sets the current balance: a closing today with that balance. */
    public synchronized void alteraBancoHoras(Integer cdFuncionario, double saldo) {
        alteraDataValorUltFechamento(cdFuncionario, new Date(), saldo);
    }

    /**
     * Closes every employee's hour bank at the end of the previous month (those whose last
     * closing is before it). True when some bank was closed.
     */
    public synchronized boolean fechamentoBancodeHoras() {
        Calendar c = Calendar.getInstance();
        c.setTime(Datas.inicioDoDia(new Date()));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        Date fimMesAnterior = c.getTime();
        boolean fechou = false;
        Apuracao apuracao = new Apuracao(this);
        for (Integer cd : new ArrayList<Integer>(funcionarios.keySet())) {
            Date ultimo = dataUltFechamento.get(cd);
            if (ultimo == null || ultimo.before(fimMesAnterior)) {
                double saldo = apuracao.saldoBancoHoras(cd, fimMesAnterior);
                alteraDataValorUltFechamento(cd, fimMesAnterior, saldo);
                fechou = true;
            }
        }
        return fechou;
    }

    // ================================================================ payroll export format

    public synchronized void alteraFormato(Integer cdEmpresa, String formato) {
        formatoFolha.put(cdEmpresa == null ? 0 : cdEmpresa, formato);
    }

    public synchronized String carregaFormato(Integer cdEmpresa) {
        return formatoFolha.get(cdEmpresa == null ? 0 : cdEmpresa);
    }

    // ================================================================ reports running

    synchronized void inicioRelatorio(Integer cdUsuario, int cdRelatorio) {
        relatoriosEmExecucao.add(cdUsuario + "/" + cdRelatorio);
    }

    synchronized void fimRelatorio(Integer cdUsuario, int cdRelatorio) {
        relatoriosEmExecucao.remove(cdUsuario + "/" + cdRelatorio);
    }

    /**
     * Marks the user's running reports as cancelled (the client numbers its reports its own way,
     * so every report the user is running counts). True when one was running.
     */
    public synchronized boolean cancelarExecucaoRelatorios(Integer cdUsuario, Integer cdRelatorio) {
        boolean algum = false;
        for (Iterator<String> it = relatoriosEmExecucao.iterator(); it.hasNext();) {
            if (it.next().startsWith(cdUsuario + "/")) {
                it.remove();
                algum = true;
            }
        }
        return algum;
    }

    // ================================================================ mobile service

    public synchronized EmpregadorMobileDto getEmpregadorMobileService(String identificador) {
        for (EmpregadorMobileDto empregador : empregadoresMobile.values()) {
            if (identificador != null && identificador.equals(empregador.getIdentificador())) {
                return copia(empregador);
            }
        }
        return null;
    }

    /** Registers the company with that identifier (CNPJ/CPF) on the mobile service. */
    public synchronized void ativarMobileService(String identificador) throws SGPExeption {
        if (getEmpregadorMobileService(identificador) != null) {
            return;
        }
        Empresa empresa = null;
        for (Empresa candidata : empresas.values()) {
            if (identificador != null && identificador.equals(candidata.getDs_cnpj_cpf())) {
                empresa = candidata;
            }
        }
        if (empresa == null) {
            throw new SGPExeption("Nenhuma empresa com o identificador " + identificador);
        }
        EmpregadorMobileDto empregador = new EmpregadorMobileDto();
        empregador.setId((long) novoCodigo());
        empregador.setNome(empresa.getNm_empresa());
        empregador.setIdentificador(identificador);
        empregador.setTimezone(-3);
        empregadoresMobile.put(empregador.getId(), empregador);
    }

    /** Removes the employer from the mobile service with its employees and users. */
    public synchronized void cancelarMobileService(EmpregadorMobileDto empregador) throws SGPExeption {
        if (empregador == null || empregadoresMobile.remove(empregador.getId()) == null) {
            throw new SGPExeption("Serviço de aplicativo não está ativo para esta empresa");
        }
        for (Iterator<ColaboradorMobileDto> it = colaboradoresMobile.values().iterator(); it.hasNext();) {
            if (empregador.getId().equals(it.next().getIdEmpregador())) {
                it.remove();
            }
        }
        removerUsuarioMobileService(empregador.getId());
    }

    private EmpregadorMobileDto empregadorMobile(Long id) throws SGPExeption {
        EmpregadorMobileDto empregador = id == null ? null : empregadoresMobile.get(id);
        if (empregador == null) {
            throw new SGPExeption("Empregador não encontrado no serviço de aplicativo");
        }
        return empregador;
    }

    public synchronized EmpregadorMobileDto atualizarEmpregadorMobileService(Long id, EmpregadorMobileDto dados) throws SGPExeption {
        empregadorMobile(id);
        EmpregadorMobileDto novo = copia(dados);
        novo.setId(id);
        empregadoresMobile.put(id, novo);
        return copia(novo);
    }

    public synchronized void atualizarTimezone(Long id, Integer timezone) throws SGPExeption {
        empregadorMobile(id).setTimezone(timezone == null ? 0 : timezone);
    }

    public synchronized ArrayList<ColaboradorMobileDto> listarColaboradoresMobileService(Long idEmpregador) throws SGPExeption {
        empregadorMobile(idEmpregador);
        ArrayList<ColaboradorMobileDto> lista = new ArrayList<ColaboradorMobileDto>();
        for (ColaboradorMobileDto colaborador : colaboradoresMobile.values()) {
            if (idEmpregador.equals(colaborador.getIdEmpregador())) {
                lista.add(copia(colaborador));
            }
        }
        return lista;
    }

    public synchronized ArrayList<ColaboradorMobileDto> buscarColaboradorMobileService(Long idEmpregador, String pis) throws SGPExeption {
        ArrayList<ColaboradorMobileDto> lista = new ArrayList<ColaboradorMobileDto>();
        for (ColaboradorMobileDto colaborador : listarColaboradoresMobileService(idEmpregador)) {
            if (pisNormalizado(pis).equals(pisNormalizado(colaborador.getPis()))) {
                lista.add(colaborador);
            }
        }
        return lista;
    }

    public synchronized ColaboradorMobileDto criarColaboradorMobileService(ColaboradorMobileDto colaborador) throws SGPExeption {
        empregadorMobile(colaborador.getIdEmpregador());
        if (!buscarColaboradorMobileService(colaborador.getIdEmpregador(), colaborador.getPis()).isEmpty()) {
            throw new SGPExeption("Colaborador com o PIS " + colaborador.getPis() + " já cadastrado no aplicativo");
        }
        ColaboradorMobileDto novo = copia(colaborador);
        novo.setId((long) novoCodigo());
        colaboradoresMobile.put(novo.getId(), novo);
        return copia(novo);
    }

    private ColaboradorMobileDto colaboradorMobile(Long id) throws SGPExeption {
        ColaboradorMobileDto colaborador = id == null ? null : colaboradoresMobile.get(id);
        if (colaborador == null) {
            throw new SGPExeption("Colaborador não encontrado no serviço de aplicativo");
        }
        return colaborador;
    }

    public synchronized ColaboradorMobileDto atualizarColaboradorMobileService(ColaboradorMobileDto colaborador) throws SGPExeption {
        colaboradorMobile(colaborador.getId());
        ColaboradorMobileDto novo = copia(colaborador);
        colaboradoresMobile.put(novo.getId(), novo);
        return copia(novo);
    }

    /** Blocks the employee on the app, or unblocks him when desbloquear. */
    public synchronized void bloquearColaboradorMobileService(Long id, Boolean desbloquear) throws SGPExeption {
        colaboradorMobile(id).setBloqueado(!(desbloquear != null && desbloquear));
    }

    public synchronized void removerColaboradorMobileService(Long id) throws SGPExeption {
        colaboradorMobile(id);
        colaboradoresMobile.remove(id);
    }

    public synchronized UsuarioMobileDto criarUsuarioMobileService(UsuarioMobileDto usuario) throws SGPExeption {
        empregadorMobile(usuario.getIdEmpregador());
        UsuarioMobileDto novo = copia(usuario);
        novo.setId((long) novoCodigo());
        usuariosMobile.put(novo.getId(), novo);
        return copia(novo);
    }

    /** Removes the mobile-service users of the employer. */
    public synchronized void removerUsuarioMobileService(Long idEmpregador) {
        for (Iterator<UsuarioMobileDto> it = usuariosMobile.values().iterator(); it.hasNext();) {
            if (idEmpregador != null && idEmpregador.equals(it.next().getIdEmpregador())) {
                it.remove();
            }
        }
    }

    // ================================================================ web access of employees

    public synchronized boolean allowEmployeeWeb(long cpf, boolean permitir) {
        webPermitido.put(cpf, permitir);
        return true;
    }

    public synchronized boolean changeWebEmployeePassword(long cpf, String senha) {
        webSenha.put(cpf, senha);
        return true;
    }

    public synchronized boolean isWebAllowed(long cpf) {
        Boolean permitido = webPermitido.get(cpf);
        return permitido != null && permitido;
    }

    public synchronized String queryWebPassword(long cpf) {
        return webSenha.get(cpf);
    }

    // ================================================================ REP test hooks

    /**
     * Test hook: a person punches the REP of that serial (the punch goes to the REP's memory,
     * with the next NSR, until baixarMarcacoes* moves it into the stored punches).
     */
    public void registrarMarcacaoRep(String serial, String pis, Date data) {
        reps.rep(serial).registraMarcacao(pis, data);
    }

    /**
     * Test hook: a card is held to the reader of the REP of that serial (identCartao then
     * answers it; an RFID card registration takes it; it shows among the tags read).
     */
    public void apresentarCartaoRep(String serial, String tag) {
        synchronized (this) {
            if (!tagsLidas.contains(tag)) {
                tagsLidas.add(tag);
            }
        }
        reps.rep(serial).apresentaCartao(tag);
    }

    /** Test hook: the simulated REP of that serial (created on first use). */
    public RepSimulado getRep(String serial) {
        return reps.rep(serial);
    }
}
