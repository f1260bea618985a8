/*
 * Declares the remote operations the desktop client calls on the server, from registration records
 * and time marks to reports, live REP sessions, the mobile service and web access for employees.
 * Most records and lists cross as byte arrays, while codes, dates, flags and serials go as plain
 * parameters. StatusProcesso, CadMeiosDTO, Calendar arrays and File are the only types bound
 * directly. Operations on a live REP take a sessionId string, which GerenciaRep obtains from
 * conectarRepRede before any such call. Methods without a throws clause can still fail; the
 * failure reaches the caller as the unchecked WebServiceException of JAX-WS, as GerenciaRep
 * expects from carregalistaEquipRede.
 */
package webService;

import Comunicacao.CommandExeption;
import Comunicacao.SGPExeption;

import Modelo.StatusProcesso;

import device.model.CadMeiosDTO;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.jws.WebService;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Service endpoint interface of the SGP server, as ConexaoWSImpl reaches it: service
 * {http://webService/}ConexaoWSImplService, port ConexaoWSImplPort. Records and lists travel as
 * Java-serialized byte arrays (see DoCast); the declared exceptions come back from the server as
 * SOAP faults and are thrown again here.
 */
@WebService(targetNamespace = "http://webService/")
public interface ConexaoWS {

    String testeProgramaAdministrador();

    void fechaConexao();

    /**
     * A java.util.Date is bound by JAXB as an XML date-time, so it arrives as an instant and not
     * as text.
     */
    Date buscaDataAtual() throws SQLException;

    byte[] getInformacoesCloud() throws SGPExeption;

    byte[] buscaTodosCartoesRep(int pCdColetor, String tipoCartao) throws SQLException;

    void limpaCaixaSaida(String dsSerial) throws SGPExeption;

    void atualizaFusoREP(String dsSerial, String dsFuso) throws SQLException;

    void alteraFlagHorarioVerao(String dsStatus, String dsSerial) throws SQLException;

    void alteraDatasHorarioVerao(Date dtInicio, Date dtFim, String dsSerial) throws SQLException;

    /**
     * The credentials go as two plain strings, and the answer is a string rather than a serialized
     * record.
     */
    String loginUsuario(String ds_login, String ds_senha) throws SQLException;

    byte[] exibeEmpresa() throws SQLException;

    byte[] carregaEmpresa(Integer cd_empresa) throws SQLException;

    /**
     * The whole record travels serialized, so every changed value is inside the bytes and not
     * passed as a separate parameter.
     */
    void alteraEmpresa(byte[] empresa) throws SQLException;

    /**
     * Declares no checked exception, so a server-side error surfaces only as a
     * WebServiceException.
     */
    void addEmpresaCaixaSaida(byte[] empresa, String dsRep);

    void insereEmpresa(byte[] empresa) throws SQLException;

    byte[] carregaColetor() throws SQLException;

    void insereColetor(byte[] coletor) throws SQLException;

    void atualizaConfColetor(byte[] coletor, boolean tipoUpdate) throws SQLException;

    void alteraColetor(byte[] coletor) throws SQLException;

    boolean verificaDataUltConexao() throws SQLException;

    void atualizaDataUltConexao(Integer cd_coletor) throws SQLException;

    byte[] carregaUsuario(boolean tipo, Integer cd_usuario) throws SQLException;

    void alteraUsuario(byte[] usuario) throws SQLException;

    void insereUsuario(byte[] usuario) throws SQLException;

    byte[] carregaCargo() throws SQLException;

    void alteraCargo(byte[] cargo) throws SQLException;

    void insereCargo(byte[] cargo) throws SQLException;

    byte[] carregaFeriado(Integer cd_feriado, Integer cd_empresa) throws SQLException;

    byte[] carregaFeriadoOrdenadoData(Integer cd_empresa) throws SQLException;

    /**
     * The holiday and its feriadoxFunc data go as two separate byte arrays, so the caller
     * serializes each one.
     */
    void alteraFeriado(byte[] feriado, byte[] feriadoxFunc) throws SQLException;

    /**
     * Unlike alteraFeriado, this call also takes the employer code as a separate Integer.
     */
    void insereFeriado(Integer cd_empresa, byte[] feriado, byte[] feriadoxFunc) throws SQLException;

    void deleteFeriado(byte[] feriado) throws SQLException;

    void alteraFuncionario(byte[] funcionario) throws SQLException, IOException;

    void insereFuncionario(byte[] funcionario, Integer cd_empresa) throws SQLException, IOException;

    /**
     * Declares IOException and ParseException besides SQLException, and a caller must catch or
     * pass on all three.
     */
    void verificaMarcacaoPendente(String parPis) throws SQLException, IOException, ParseException;

    boolean excluiFuncionario(byte[] funcionario) throws SQLException;

    byte[] carregaAfastamento(byte[] funcionario) throws SQLException;

    void excluiAfastamento(byte[] afastamento) throws SQLException;

    void insereAfastamento(byte[] afastamento) throws SQLException;

    byte[] carregaJustificativa() throws SQLException;

    void excluiJustificativa(byte[] justificativa) throws SQLException;

    void insereJustificativa(byte[] justificativa) throws SQLException;

    void alteraJustificativa(byte[] justificativa) throws SQLException;

    byte[] carregaMensagem(Integer cd_funcionario) throws SQLException;

    void insereMensagem(byte[] msg) throws SQLException;

    void excluiMensagem(byte[] msg) throws SQLException;

    /**
     * Takes a primitive int employee code where most methods take an Integer, so this one can
     * never be sent as null.
     */
    byte[] verificaDataUltFechamento(int cd_funcionario, Date dtAlteracao) throws SQLException;

    byte[] carregaParametros() throws SQLException;

    void alteraParametro(byte[] parametro) throws SQLException;

    void insereParametro(byte[] parametro) throws SQLException;

    byte[] carregaExpediente() throws SQLException;

    void alteraExpediente(byte[] expediente) throws SQLException;

    void insereExpediente(byte[] expediente) throws SQLException;

    void excluiExpediente(byte[] expediente) throws SGPExeption;

    byte[] carregaJornada(byte[] funcionario) throws SQLException;

    byte[] carregaPeriodo(Integer cd_jornada) throws SQLException;

    void insereJornada(byte[] jornada) throws SQLException;

    void excluiJornada(byte[] jornada) throws SQLException;

    byte[] carregaJornadaEspecial(byte[] funcionario) throws SQLException;

    void insereJornadaEspecial(byte[] jornada) throws SQLException;

    void excluiJornadaEspecial(byte[] jornada) throws SQLException;

    void insereLogSistema(byte[] log) throws SQLException;

    void alteraStatusColetor(Integer cd_coletor, Integer status) throws SQLException;

    byte[] buscaTagDisponivel() throws SQLException;

    byte[] carregaCartoes(Integer cd_funcionario, String tipo) throws SQLException;

    /**
     * Mixes Integer and int: the Integer employee code may be null, while cd_coletor, a primitive,
     * cannot.
     */
    void insereCartao(Integer cd_funcionario, String tag, String tipo_cartao, int cd_coletor) throws SQLException;

    void removeCartao(Integer cd_funcionario, Integer cd_coletor, String tag) throws SQLException;

    void removeCartoesColetor(Integer cd_coletor) throws SQLException;

    void excluiTag(String tag) throws SQLException;

    void upFuncionarioCaixaSaida(byte[] funcionario);

    byte[] buscaCaixaSaida(String dsRep) throws SQLException;

    boolean excluiColetor(Integer cd_coletor) throws SQLException;

    byte[] buscaInformacoes();

    byte[] getStatusServidorDTO();

    void insereInformacoes(byte[] informacoes);

    byte[] buscaBancoFuncionarios(Integer cd_empresa) throws SQLException;

    String buscaNmFuncionario(String pis, String serialRep) throws SQLException;

    byte[] buscaFuncFeriado(Integer cd_feriado, Integer cd_empresa, boolean isFeriadoCadastrado) throws SQLException;

    byte[] verificaJornada(Integer cd_funcionario, Date dt_marcacao) throws SQLException;

    byte[] buscaPeriodos(Date dt_marcacao, Integer cd_jornada) throws SQLException;

    byte[] verificaJornadaEspecial(Integer cdFuncionario, Date dtMarcacao) throws SQLException;

    byte[] buscaPeriodosJornadaEspecial(Date dtMarcacao, Integer cdJornada) throws SQLException;

    byte[] buscaAfastamento(Integer cd_funcionario, Date dt_marcacao) throws SQLException;

    byte[] buscaParametros(Integer cd_parametro) throws SQLException;

    boolean excluiCargo(byte[] cargo) throws SQLException;

    byte[] buscaCargo(Integer cd_cargo) throws SQLException;

    byte[] buscaExpediente(Integer cd_expediente) throws SQLException;

    byte[] buscaCotetoresMeiosByFuncionario(Integer cd_empregador) throws SQLException;

    byte[] buscaNmTodosFuncionario(Integer cd_empresa, int modeloReader, String serialReader, String origem) throws SQLException;

    byte[] carregaFuncionario(Integer cd_funcionario) throws SQLException;

    byte[] carregaCorrecaoMarcacoes(Integer cd_Funcionario, Date dtMarcacao) throws SQLException;

    void alteraMarcacao(byte[] marcacao) throws SQLException;

    void excluiMarcacao(byte[] marcacao) throws SQLException;

    /**
     * Returns a boolean, so the outcome must be read from the result as well as from a possible
     * SQLException.
     */
    boolean insereMarcacaoPis(String dsPis, Date dt_marcacao, String ds_NSR, String ds_serialRep) throws SQLException;

    void insereMarcacao(byte[] marcacao, Integer cd_status_nome_coletor) throws SQLException;

    void alteraPeriodo(byte[] periodo) throws SQLException;

    byte[] buscaTodosPagamentos(Integer cd_funcionario) throws SQLException;

    byte[] buscaPagamento(Integer cd_funcionario, Date dt_inicio, Date dt_fim) throws SQLException;

    void excluiPagamento(Integer cd_banco_horas) throws SQLException;

    void inserePagamento(byte[] banco) throws SQLException;

    void alteraBancoHoras(Integer cd_funcionario, double dBH) throws SQLException;

    double buscaBancoHoras(Integer cd_funcionario) throws SQLException;

    Date buscaDataUltFechamento(Integer cd_funcionario) throws SQLException;

    void excluiInventario(Integer cd_afastamento) throws SQLException;

    double buscaBancoDeHorasAnterior(Integer cd_funcionario) throws SQLException;

    byte[] buscaTodosInventario(Integer cd_funcionario) throws SQLException;

    byte[] buscaInventario(Integer cd_funcionario) throws SQLException;

    void alteraFlagSuporte(byte[] empresa) throws SQLException;

    String conectadoBancoDados() throws SQLException;

    byte[] buscaColetoresConectados() throws SQLException;

    boolean verificaHorista(Integer cdFuncionario) throws SQLException;

    boolean verificaAtualizacao(String versao);

    /**
     * Many employees are handled in one call through an int array of codes, with one status
     * Integer for all of them.
     */
    void alteraBloqueioAcesso(int[] cdFuncionarios, Integer status) throws SQLException;

    byte[] verificaMarcacoesMensal(Integer mes, Integer cdFuncionario);

    byte[] carregaCorrecaoMarcacoesMensal(Integer cdFuncionario, Date dtMarcacao) throws SQLException;

    boolean fechamentoBancodeHoras();

    void alteraDataValorUltFechamento(Integer cdFuncionario, Date data, double saldo) throws SQLException;

    byte[] listaMarcacoesAFD(String dsSerialRep, Date dtIni, Date dtFim) throws SQLException;

    /**
     * This and the report methods after it, up to relatorioLogSistema, declare no checked
     * exception. All but arquivoAFD take cdUsuario, the same user code cancelarExecucaoRelatorios
     * receives.
     */
    byte[] relatorioFrequencia1(Integer cdEmpresa, byte[] funcListIn, Date dtInicio, Date dtFim, Integer cdUsuario, boolean exibirExpediente, boolean exibirOcorr, boolean exibirHorasExtrasETotais, boolean usarLayout8Marcacoes);

    byte[] relatorioFrequencia2(Integer cdEmpresa, byte[] funcListIn, Date dtInicio, Date dtFim, Integer cdUsuario, boolean exibirExpediente, boolean exibirOcorr);

    byte[] relatorioFrequencia3(Integer cdEmpresa, byte[] funcListIn, Date dtInicio, Date dtFim, Integer cdUsuario, boolean exibirExpediente, boolean exibirOcorr);

    byte[] relatorioFaltas(Integer cdEmpresa, byte[] listaFuncionarios, Date dtInicio, Date dtFim, Integer cdUsuario);

    byte[] relatorioHorasExtras(Integer cdEmpresa, byte[] listaFuncionarios, Date dtInicio, Date dtFim, Integer cdUsuario);

    byte[] relatorioEspelhoDePonto(Integer cdEmpresa, byte[] funcionariosSelecionados, Date dtInicio, Date dtFim, Integer cdUsuario);

    /**
     * The AFDT, ACJEF and AFD exports return a String, not bytes like the other reports.
     * arquivoAFD is chosen by REP serial and takes no user code.
     */
    String arquivoAFDT(Integer cdEmpresa, byte[] funcionarios, Date dtInicio, Date dtFim, Integer cdUsuario);

    String arquivoACJEF(Integer cdEmpresa, byte[] funcionarios, Date dtInicio, Date dtFim, Integer cdUsuario);

    String arquivoAFD(Integer cdEmpresa, Date dtInicio, Date dtFim, String DsSerialRep);

    byte[] relatorioErroMarcacao(Integer cdEmpresa, byte[] funcionarios, Date dtInicio, Date dtFim, Integer cdUsuario);

    byte[] relatorioBancoDeHoras(Integer cdEmpresa, byte[] listaFuncionarios, Integer cdUsuario);

    byte[] relatorioAfastamentos(byte[] listaFuncionarios, Integer cdUsuario);

    byte[] relatorioExpedientes(Integer cdUsuario);

    byte[] relatorioFuncionarios(boolean exibirCadastroInativo, byte[] listaFuncionarios, Integer cdUsuario);

    byte[] relatorioJornadas(byte[] listaFuncionarios, boolean exibirTipoJornada, Integer cdUsuario);

    byte[] relatorioJornadasEspecificas(byte[] listaFuncionarios, Date dataInicial, Date dataFinal, Integer cdUsuario, boolean flagEspecifica);

    byte[] relatorioLogSistema(byte[] listaUsuarios, Date dataInicial, Date dataFinal, Integer cdUsuario);

    byte[] listaJornadasEspecificas(Integer cdFuncionario, Date dataInicial, Date dataFinal) throws SQLException;

    byte[] listaJornadas(Integer cdFuncionario, Date dataInicial, Date dataFinal) throws SQLException;

    byte[] listaAfastamentos(Integer cdFuncionario, Date dataInicial, Date dataFinal) throws SQLException;

    byte[] buscaMarcacoesRelatorioFrequencia(Integer cdFuncionario, Date dtInicio, Date dtFim) throws SQLException;

    byte[] buscaInfFuncionarioRelatorioFrequencia(Integer cd_funcionario) throws SQLException;

    byte[] buscaMarcacoesRelatorioFrequenciaEspelhoDePonto(Integer cdFuncionario, Date dtInicio, Date dtFim) throws SQLException;

    byte[] buscaInfRelatorioEmpresas() throws SQLException;

    byte[] buscaInfRelatorioFuncionarios(Integer cdFuncionario) throws SQLException;

    byte[] buscaInfRelatorioJornadas(Integer cdFuncionario) throws SQLException;

    byte[] buscaInfRelatorioJornadasEspecificicas(Integer cdFuncionario, Date dtInicial, Date dtFinal) throws SQLException;

    byte[] buscaInfRelatorioAfastamentos(Integer cdFuncionario) throws SQLException;

    byte[] buscaInfRelatorioLogSistema(Date dtIni, Date dtFim, Integer cdUsuario) throws SQLException;

    /**
     * Takes a user code together with a report code and answers with a boolean; no checked
     * exception is declared.
     */
    boolean cancelarExecucaoRelatorios(Integer cdUsuario, Integer cdRelatorio);

    boolean gravaArquivoDwl(int[] funcionarios, String path, String versao, String cdFencaD);

    boolean insereMarcacoesPontoAll(byte[] marcacoes, String serialRep) throws SQLException;

    byte[] buscaDwl(String ds_path);

    /**
     * The File parameter goes through CaminhoArquivo, so only its path string crosses the wire,
     * not the file's contents.
     */
    String carregaDwl(@XmlJavaTypeAdapter(CaminhoArquivo.class) File file);

    void alteraFormato(Integer cdEmpresa, String formato) throws SQLException;

    String carregaFormato(Integer cdEmpresa) throws SQLException;

    String exportacaoFolha(byte[] listaFuncionarios, Integer cdEmpresa, Date dtInicio, Date dtFim, Integer conversor, Integer cdUsuario);

    byte[] buscaFuncPermitidosRep(Integer cdRep) throws SQLException;

    byte[] buscaRepsFuncCad(Integer cd_funcionario) throws SQLException;

    byte[] buscaFuncCadREP(byte[] listaFunc) throws SQLException;

    byte[] getRepsFuncCad(Integer cd_funcionario) throws SQLException;

    byte[] buscaId(byte[] funcionarios, String origem) throws SQLException;

    byte[] buscaCartoes(byte[] funcionarios, String origem, int cdrep) throws SQLException;

    void cadastraId(Integer cd_funcionario, Integer id, String tipoDedo, String origem) throws SQLException;

    void alteraFuncPermitidoRep(Integer cd_funcionario, Integer cd_coletor, Integer status) throws SQLException;

    void removePermissaoFuncREP(Integer cd_coletor) throws SQLException;

    void atualizaTemplate(Integer nr_id, Integer cd_templateBio, String valor_Template, String origem) throws SQLException;

    void excluiId(Integer cd_funcionario, Integer cd_empregador, String origem) throws SQLException;

    /**
     * Returns a Calendar array bound directly rather than serialized into bytes; no checked
     * exception is declared.
     */
    Calendar[] buscaDatasHorariOVerao();

    Date buscaRelogioAtomico(String urlServer);

    void desconsiderarMarcacao(byte[] m) throws SQLException;

    void considerarMarcacao(byte[] m) throws SQLException;

    void inverterMarcacao(byte[] m) throws SQLException;

    byte[] carregaEmpregadores() throws SQLException;

    byte[] carregaTodosRepsFunc(Integer cdFunc) throws SQLException;

    byte[] carregaTodosMeiosFunc(Integer cdFunc) throws SQLException;

    /**
     * Declares no checked exception, so GerenciaRep catches WebServiceException from it and keeps
     * its table unchanged when the call fails.
     */
    byte[] carregalistaEquipRede(Integer codEmpresa);

    /**
     * Returns the session id string. On refusal, the SGPExeption message is what GerenciaRep shows
     * the user.
     */
    String conectarRepRede(String dsSerialRep) throws SGPExeption;

    byte[] buscaColetor(String serial) throws SQLException;

    /**
     * Takes a session id string of the kind conectarRepRede returns.
     */
    void desconectaRepRede(String sessionId) throws SGPExeption;

    /**
     * Declares Exception itself, so callers must catch Exception, which also covers
     * CommandExeption.
     */
    String getBioModel(String sessionId) throws CommandExeption, Exception;

    byte[] buscaStatusDTO(String sessionId, int pCdColetor) throws SGPExeption;

    void setRepHV(String sessionId, String dsRep, boolean atual, Date dtIni, Date dtFin) throws SGPExeption;

    void setDataHoraRep(String sessionId, String dsRep, Date data) throws SGPExeption;

    void setDataHoraRelogioAtomico(String sessionId, String dsRep) throws SGPExeption;

    String enviaDigital(String sessionId, String dsRep, Integer cdFunc, String dsPis, int tpBio) throws SGPExeption;

    void cadDigital(String sessionId, Integer cdRep, Integer cdFunc, Integer nrId, String dsPis, String dsTemplate, String dsTipoBio) throws SGPExeption;

    void remDigital(String sessionId, int nr_id, String dsPis, String dsRep, String dsIdDefault) throws SGPExeption;

    void remDigitalBanco(int nr_id, Integer cdFunc, Integer cdRep, String dsTipoBio) throws SGPExeption;

    void remDigitalFuncionario(Integer cdFunc) throws SGPExeption;

    /**
     * The only rem operation here without a throws clause; the others declare SGPExeption or
     * SQLException.
     */
    void remDigitalCaixaSaida(Integer cd_coletor, String ds_pis, String dsSerialRep, int nr_id, String dsRep, int nr_dedo);

    void cadCartao(String sessionId, int cdFunc, String dsPis, int cdRep, String dsIdDefault) throws SGPExeption;

    void remOptico(String sessionId, String dsPis, String dsRep, String dsIdDefault) throws SGPExeption;

    void remRfid(String sessionId, String dsPis, String dsRep, String dsIdDefault) throws SGPExeption;

    void remSenha(String sessionId, String dsRep, String dsIdDefault) throws SGPExeption;

    void remSenhaBanco(Integer cd_coletor, Integer cd_funcionario) throws SQLException;

    /**
     * CadMeiosDTO is passed as a bound object rather than as bytes, so it must be mappable by
     * JAXB.
     */
    String cadMeios(String sessionId, CadMeiosDTO cadMeios) throws SGPExeption;

    void remMeios(String sessionId, int tpBio, int cdColetor, String dsIdDefault, Integer cdFuncionario, String dsPis) throws SGPExeption;

    void cadFuncionario(String sessionId, String dsRep, Integer cdFuncionario, String dsPis, String dsNome) throws SGPExeption;

    void remFuncionario(String sessionId, String dsRep, Integer cdFuncionario, String dsPis) throws SGPExeption;

    void importarDadosEquipamento(String sessionId, String dsSerialRep, Integer cdEmpresa) throws SGPExeption;

    void limparEquipamento(String sessionId, String dsSerialRep, Integer cdFuncionario) throws SGPExeption;

    /**
     * StatusProcesso comes back as a bound object, not bytes, unlike buscaStatusDTO.
     */
    StatusProcesso getStatusProcesso(String sessionId) throws SGPExeption;

    /**
     * The REPs are named in a serialized byte array, and this call declares no checked exception,
     * unlike baixarMarcacoesPontoAll and baixarMarcacoesG3.
     */
    String baixarMarcacoesTodosReps(String sessionId, Integer cdEmpresa, Integer cdFuncionario, Integer pTipoMemoria, byte[] serialColetores);

    /**
     * Returns a boxed Integer, which can be null, unlike a primitive.
     */
    Integer baixarMarcacoesPontoAll(String sessionId, String dsSerialRep, Integer cdEmpresa, Integer cdFuncionario, Integer pTipoMemoria) throws SGPExeption;

    boolean baixarMarcacoesG3(String sessionId, String dsSerialRep, Integer cdEmpresa, boolean buscaTodos) throws SGPExeption;

    String[] identCartao(String sessionId, String dsRep) throws SGPExeption;

    void desconectAdaptador();

    byte[] getAtualizadorJar() throws SGPExeption;

    byte[] getEmpregadorMobileService(String tipoIdentificador) throws SGPExeption;

    void ativarMobileService(String identificador) throws SGPExeption;

    void cancelarMobileService(byte[] empregador) throws SGPExeption;

    byte[] atualizarEmpregadorMobileService(Long idEmpregadorMobile, byte[] empregador) throws SGPExeption;

    String getDataHoraServidor();

    void atualizarEmpregadorMobileServicePropriedadeTimezone(Long idEmpregadorMobile, Integer timezone) throws SGPExeption;

    byte[] listarColaboradoresMobileService(Long idEmpregadorMobile) throws SGPExeption;

    byte[] criarUsuarioMobileService(byte[] usuario) throws SGPExeption;

    void removerUsuarioMobileService(Long idEmpregadorMobile) throws SGPExeption;

    byte[] buscarColaboradorMobileService(Long idEmpregadorMobile, String pis) throws SGPExeption;

    byte[] criarColaboradorMobileService(byte[] colaborador) throws SGPExeption;

    byte[] atualizarColaboradorMobileService(byte[] colaborador) throws SGPExeption;

    void bloquearColaboradorMobileService(Long idColaborador, Boolean desbloquear) throws SGPExeption;

    void removerColaboradorMobileService(Long idColaborador) throws SGPExeption;

    byte[] relatorioAEJ(Integer codigoEmpresa, byte[] listaFuncionarios, Date dataInicial, Date dataFinal, String fuso) throws SGPExeption;

    /**
     * The four web-access methods key on the CPF as a long, so leading zeros of a written CPF are
     * not part of the value.
     */
    boolean allowEmployeeWeb(long cpf, boolean allow) throws SGPExeption;

    boolean changeWebEmployeePassword(long cpf, String newPassword) throws SGPExeption;

    boolean isWebAllowed(long cpf) throws SGPExeption;

    String queryWebPassword(long cpf) throws SGPExeption;

    /**
     * Takes only an int customer number yet declares SQLException; the answer is a String.
     */
    String verifyCustomerPlan(int customerID) throws SQLException;


    /**
     * A File is sent as its path, to be read where the server runs.
     */
    class CaminhoArquivo extends XmlAdapter<String, File> {

        /**
         * Null stays null. Any other string becomes a File holding that path exactly as given, so
         * a relative path is resolved against the working directory of the process that opens it.
         */
        @Override
        public File unmarshal(String caminho) {
            return caminho == null ? null : new File(caminho);
        }

        @Override
        public String marshal(File arquivo) {
            // getPath returns the path as the File holds it, without making it absolute, so the
            // receiver sees exactly the sender's string.
            return arquivo == null ? null : arquivo.getPath();
        }
    }
}
