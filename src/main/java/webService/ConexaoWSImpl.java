/*
 * Client-side gateway that opens a SOAP port to the server application and forwards each call made
 * on the desktop side to it. The constructor reads the service description from the given host and
 * path and obtains a ConexaoWS proxy, which is kept in the single final field and used by all
 * methods afterward. Model objects and lists travel as byte arrays: arguments go through
 * DoCast.castObjectToBytes before the call, and returned byte arrays go through
 * DoCast.castBytesToObject and are cast to the expected type. Primitives, strings, dates and a few
 * DTOs are passed as they are. Only buscaInformacoes and getStatusServidorDTO catch exceptions;
 * every other method lets failures from the proxy or the conversion reach the caller.
 */
package webService;

import Comunicacao.CommandExeption;
import Comunicacao.SGPExeption;

import Modelo.Afastamento;
import Modelo.BancoHoras;
import Modelo.Cargo;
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
import Modelo.RelatorioAEJResponse;
import Modelo.StatusProcesso;
import Modelo.StatusServidorDTO;
import Modelo.Usuario;

import device.model.CadMeiosDTO;
import device.model.StatusDTO;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebMethod;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import mobileservice.dto.ColaboradorMobileDto;
import mobileservice.dto.EmpregadorMobileDto;
import mobileservice.dto.UsuarioMobileDto;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Apart from ws the class keeps no state, so each result depends only on the arguments and on what
 * the server answers.
 */
public class ConexaoWSImpl {
 /**
  * Assigned once in the constructor and final, so talking to a different server means building a
  * new ConexaoWSImpl rather than re-pointing this one.
  */
 private final ConexaoWS ws;
 public ConexaoWSImpl(String local) throws MalformedURLException{
     String linkWS = "http://" + local+"?wsdl";
     // Printed before connecting, so the attempted address appears in the console even when the
     // following calls throw.
     System.out.println("[5] Tentativa de conexão em SOAP: "+ linkWS+" \n caso haja erro, será lançada uma excessão abaixo");
    URL url = new URL(linkWS);
    // The namespace and the local name "ConexaoWSImplService" must match the service name that the
    // server publishes in its description, or Service.create cannot locate the service.
    QName qname = new QName("http://webService/", "ConexaoWSImplService");
    // Service.create reads the description from the URL at this point, so an unreachable server
    // surfaces here as an unchecked WebServiceException, not as the declared
    // MalformedURLException.
    Service service = Service.create(url, qname);
    QName qname2 = new QName("http://webService/", "ConexaoWSImplPort");
     System.out.println("[6] Informações de conexão [Porta ---- Endpoint] "+ qname2 + " ---------- "+ ConexaoWS.class);
    // getPort returns a dynamic proxy implementing ConexaoWS and bound to the "ConexaoWSImplPort"
    // port; every method below calls through this proxy.
    ws = service.getPort(qname2, ConexaoWS.class);     
  }
  /**
   * Returns the server's string unchanged, with no byte conversion, which makes it a cheap round
   * trip for checking that the port answers.
   */
  public String testeProgramaAdministrador() {
        return ws.testeProgramaAdministrador();
    }

    /**
     * Only asks the server to close its side; the local proxy in ws stays assigned, and nothing
     * here stops later calls from being sent through it.
     */
    public void fechaConexao() {
        ws.fechaConexao();
    }

    /**
     * The date is obtained from the server through the proxy rather than from the local clock, so
     * it reflects the server's time even when the client clock differs.
     */
    public Date buscaDataAtual() throws SQLException {
        return ws.buscaDataAtual();
    }

    /**
     * The server returns bytes; DoCast turns them back into an object, and the cast throws
     * ClassCastException if that object is not an InformacoesCloud.
     */
    public InformacoesCloud getInformacoesCloud() throws SGPExeption {
        return (InformacoesCloud) DoCast.castBytesToObject(ws.getInformacoesCloud());
    }

    /**
     * The result is a raw ArrayList, so the element type is whatever the server placed in the list
     * and callers must cast each element themselves.
     */
    public java.util.ArrayList buscaTodosCartoesRep(int pCdColetor, java.lang.String tipoCartao) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaTodosCartoesRep(pCdColetor, tipoCartao));
    }

    /**
     * Only the device serial is sent; the method returns nothing, so success is signalled only by
     * the absence of an exception.
     */
    public void limpaCaixaSaida(java.lang.String dsSerial) throws SGPExeption {
        ws.limpaCaixaSaida(dsSerial);
    }

    /**
     * Serial comes first and time zone second here.
     */
    public void atualizaFusoREP(java.lang.String dsSerial, java.lang.String dsFuso) throws SQLException {
        ws.atualizaFusoREP(dsSerial, dsFuso);
    }

    /**
     * Status comes first and serial second, the reverse of the order in atualizaFusoREP; swapping
     * them still compiles because both are strings.
     */
    public void alteraFlagHorarioVerao(java.lang.String dsStatus, java.lang.String dsSerial) throws SQLException {
        ws.alteraFlagHorarioVerao(dsStatus, dsSerial);
    }

    /**
     * Both dates are handed to the proxy as Date objects, not converted with DoCast like the model
     * objects.
     */
    public void alteraDatasHorarioVerao(java.util.Date dtInicio, java.util.Date dtFim, java.lang.String dsSerial) throws SQLException {
        ws.alteraDatasHorarioVerao(dtInicio, dtFim, dsSerial);
    }

    /**
     * Login and password are forwarded as plain strings, and the server's reply comes back as a
     * String whose meaning is set by the server.
     */
    public String loginUsuario(java.lang.String ds_login, java.lang.String ds_senha) throws java.sql.SQLException {
        return ws.loginUsuario(ds_login, ds_senha);
    }

    /**
     * Lists every company; no filter argument is sent, unlike carregaEmpresa.
     */
    public java.util.ArrayList exibeEmpresa() throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.exibeEmpresa());
    }

    /**
     * The company code is sent as an Integer and the answer is still a list, even when it is meant
     * to identify a single company.
     */
    public java.util.ArrayList carregaEmpresa(java.lang.Integer cd_empresa) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaEmpresa(cd_empresa));
    }

    /**
     * The Empresa travels as a byte array; alteraEmpresa and insereEmpresa differ only in the
     * remote operation they invoke.
     */
    public void alteraEmpresa(Empresa empresa) throws SQLException {
        ws.alteraEmpresa(DoCast.castObjectToBytes(empresa));
    }

    /**
     * Unlike its sibling methods this one declares no checked exception, so only unchecked
     * failures from the proxy or DoCast can reach the caller.
     */
    public void addEmpresaCaixaSaida(Empresa empresa, java.lang.String dsRep) {
        ws.addEmpresaCaixaSaida(DoCast.castObjectToBytes(empresa), dsRep);
    }

    public void insereEmpresa(Empresa empresa) throws SQLException {
        ws.insereEmpresa(DoCast.castObjectToBytes(empresa));
    }

    /**
     * Loads collectors with no filter; the raw list is returned as DoCast produced it.
     */
    public java.util.ArrayList carregaColetor() throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaColetor());
    }

    public void insereColetor(Coletor coletor) throws SQLException {
        ws.insereColetor(DoCast.castObjectToBytes(coletor));
    }

    /**
     * tipoUpdate is forwarded untouched next to the serialized collector, so its meaning is
     * decided entirely on the server.
     */
    public void atualizaConfColetor(Coletor coletor, boolean tipoUpdate) throws SQLException {
        ws.atualizaConfColetor(DoCast.castObjectToBytes(coletor), tipoUpdate);
    }

    public void alteraColetor(Coletor coletor) throws SQLException {
        ws.alteraColetor(DoCast.castObjectToBytes(coletor));
    }

    /**
     * Returns the server's boolean directly; no collector id is sent, so the check covers whatever
     * the server considers for all collectors.
     */
    public boolean verificaDataUltConexao() throws SQLException {
        return ws.verificaDataUltConexao();
    }

    /**
     * Only the collector code is sent; the timestamp itself is not supplied by the client.
     */
    public void atualizaDataUltConexao(java.lang.Integer cd_coletor) throws SQLException {
        ws.atualizaDataUltConexao(cd_coletor);
    }

    /**
     * Both the boolean tipo and the user code are forwarded as is; how tipo selects between
     * results is up to the server.
     */
    public java.util.ArrayList carregaUsuario(boolean tipo, java.lang.Integer cd_usuario) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaUsuario(tipo, cd_usuario));
    }

    public void alteraUsuario(Usuario usuario) throws SQLException {
        ws.alteraUsuario(DoCast.castObjectToBytes(usuario));
    }

    public void insereUsuario(Usuario usuario) throws SQLException {
        ws.insereUsuario(DoCast.castObjectToBytes(usuario));
    }

    /**
     * Same pattern as carregaColetor: a parameterless call returning a raw list.
     */
    public java.util.ArrayList carregaCargo() throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaCargo());
    }

    public void alteraCargo(Cargo cargo) throws SQLException {
        ws.alteraCargo(DoCast.castObjectToBytes(cargo));
    }

    public void insereCargo(Cargo cargo) throws SQLException {
        ws.insereCargo(DoCast.castObjectToBytes(cargo));
    }

    /**
     * Feriado and company codes are both Integer objects, so null can be passed and reaches the
     * proxy unchanged.
     */
    public java.util.ArrayList carregaFeriado(java.lang.Integer cd_feriado, java.lang.Integer cd_empresa) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaFeriado(cd_feriado, cd_empresa));
    }

    public java.util.ArrayList carregaFeriadoOrdenadoData(java.lang.Integer cd_empresa) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaFeriadoOrdenadoData(cd_empresa));
    }

    /**
     * The holiday and its employee list are converted separately and sent as two byte arrays; the
     * server receives them as independent arguments.
     */
    public void alteraFeriado(Feriado feriado, java.util.ArrayList feriadoxFunc) throws SQLException {
        ws.alteraFeriado(DoCast.castObjectToBytes(feriado), DoCast.castObjectToBytes(feriadoxFunc));
    }

    /**
     * The company code goes as a plain Integer while the holiday and its employee list are
     * converted to bytes, so the argument order must match the remote signature exactly.
     */
    public void insereFeriado(java.lang.Integer cd_empresa, Feriado feriado, java.util.ArrayList feriadoxFunc) throws SQLException {
        ws.insereFeriado(cd_empresa, DoCast.castObjectToBytes(feriado), DoCast.castObjectToBytes(feriadoxFunc));
    }

    /**
     * The whole Feriado object is serialized for deletion instead of only its code.
     */
    public void deleteFeriado(Feriado feriado) throws SQLException {
        ws.deleteFeriado(DoCast.castObjectToBytes(feriado));
    }

    /**
     * Declares IOException in addition to SQLException, unlike most update methods here.
     */
    public void alteraFuncionario(Funcionario funcionario) throws SQLException, java.io.IOException {
        ws.alteraFuncionario(DoCast.castObjectToBytes(funcionario));
    }

    /**
     * The employee is serialized while the company code travels as a separate Integer.
     */
    public void insereFuncionario(Funcionario funcionario, java.lang.Integer cd_empresa) throws SQLException, java.io.IOException {
        ws.insereFuncionario(DoCast.castObjectToBytes(funcionario), cd_empresa);
    }

    /**
     * Only the PIS string is sent and nothing is returned, so any pending-record outcome stays on
     * the server unless it throws.
     */
    public void verificaMarcacaoPendente(java.lang.String parPis) throws SQLException, java.io.IOException, java.text.ParseException {
        ws.verificaMarcacaoPendente(parPis);
    }

    /**
     * The boolean comes straight from the server; this wrapper adds no interpretation of it.
     */
    public boolean excluiFuncionario(Funcionario funcionario) throws SQLException {
        return ws.excluiFuncionario(DoCast.castObjectToBytes(funcionario));
    }

    /**
     * The full Funcionario is serialized as the query key and the answer is deserialized as a raw
     * list.
     */
    public java.util.ArrayList carregaAfastamento(Funcionario funcionario) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaAfastamento(DoCast.castObjectToBytes(funcionario)));
    }

    /**
     * Deletion also ships the whole object rather than its code.
     */
    public void excluiAfastamento(Afastamento afastamento) throws SQLException {
        ws.excluiAfastamento(DoCast.castObjectToBytes(afastamento));
    }

    public void insereAfastamento(Afastamento afastamento) throws SQLException {
        ws.insereAfastamento(DoCast.castObjectToBytes(afastamento));
    }

    /**
     * Parameterless load returning a raw list, like carregaCargo.
     */
    public java.util.ArrayList carregaJustificativa() throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaJustificativa());
    }

    public void excluiJustificativa(Justificativa justificativa) throws SQLException {
        ws.excluiJustificativa(DoCast.castObjectToBytes(justificativa));
    }

    public void insereJustificativa(Justificativa justificativa) throws SQLException {
        ws.insereJustificativa(DoCast.castObjectToBytes(justificativa));
    }

    public void alteraJustificativa(Justificativa justificativa) throws SQLException {
        ws.alteraJustificativa(DoCast.castObjectToBytes(justificativa));
    }

    /**
     * Filters by employee code; the result is a raw list.
     */
    public java.util.ArrayList carregaMensagem(java.lang.Integer cd_funcionario) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaMensagem(cd_funcionario));
    }

    public void insereMensagem(Mensagem msg) throws SQLException {
        ws.insereMensagem(DoCast.castObjectToBytes(msg));
    }

    public void excluiMensagem(Mensagem msg) throws SQLException {
        ws.excluiMensagem(DoCast.castObjectToBytes(msg));
    }

    /**
     * Despite returning a list, the call sends the employee code and a change date and returns
     * whatever collection the server builds for them.
     */
    public java.util.ArrayList verificaDataUltFechamento(int cd_funcionario, java.util.Date dtAlteracao) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.verificaDataUltFechamento(cd_funcionario, dtAlteracao));
    }

    /**
     * Parameterless load of all parameters as a raw list.
     */
    public java.util.ArrayList carregaParametros() throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaParametros());
    }

    public void alteraParametro(Parametro parametro) throws SQLException {
        ws.alteraParametro(DoCast.castObjectToBytes(parametro));
    }

    public void insereParametro(Parametro parametro) throws SQLException {
        ws.insereParametro(DoCast.castObjectToBytes(parametro));
    }

    /**
     * Parameterless load of schedules as a raw list.
     */
    public java.util.ArrayList carregaExpediente() throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaExpediente());
    }

    public void alteraExpediente(Expediente expediente) throws SQLException {
        ws.alteraExpediente(DoCast.castObjectToBytes(expediente));
    }

    public void insereExpediente(Expediente expediente) throws SQLException {
        ws.insereExpediente(DoCast.castObjectToBytes(expediente));
    }

    /**
     * Declares SGPExeption, unlike the other schedule methods, which declare SQLException.
     */
    public void excluiExpediente(Expediente expediente) throws SGPExeption {
        ws.excluiExpediente(DoCast.castObjectToBytes(expediente));
    }

    /**
     * The employee is serialized as the key, as in carregaAfastamento.
     */
    public java.util.ArrayList carregaJornada(Funcionario funcionario) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaJornada(DoCast.castObjectToBytes(funcionario)));
    }

    /**
     * Looks up periods by journey code only.
     */
    public java.util.ArrayList carregaPeriodo(java.lang.Integer cd_jornada) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaPeriodo(cd_jornada));
    }

    public void insereJornada(Jornada jornada) throws SQLException {
        ws.insereJornada(DoCast.castObjectToBytes(jornada));
    }

    public void excluiJornada(Jornada jornada) throws SQLException {
        ws.excluiJornada(DoCast.castObjectToBytes(jornada));
    }

    /**
     * Same shape as carregaJornada but calls the special-journey operation.
     */
    public java.util.ArrayList carregaJornadaEspecial(Funcionario funcionario) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaJornadaEspecial(DoCast.castObjectToBytes(funcionario)));
    }

    public void insereJornadaEspecial(JornadaEspecial jornada) throws SQLException {
        ws.insereJornadaEspecial(DoCast.castObjectToBytes(jornada));
    }

    public void excluiJornadaEspecial(JornadaEspecial jornada) throws SQLException {
        ws.excluiJornadaEspecial(DoCast.castObjectToBytes(jornada));
    }

    /**
     * The Log object is serialized; nothing is returned, so a failed insert is visible only as an
     * exception.
     */
    public void insereLogSistema(Log log) throws SQLException {
        ws.insereLogSistema(DoCast.castObjectToBytes(log));
    }

    /**
     * Collector code and status are both sent as Integer objects, unconverted.
     */
    public void alteraStatusColetor(java.lang.Integer cd_coletor, java.lang.Integer status) throws SQLException {
        ws.alteraStatusColetor(cd_coletor, status);
    }

    /**
     * No argument is sent; the server decides which tags count as available.
     */
    public java.util.ArrayList buscaTagDisponivel() throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaTagDisponivel());
    }

    /**
     * tipo is a free string forwarded unchanged; only the server validates it.
     */
    public java.util.ArrayList carregaCartoes(java.lang.Integer cd_funcionario, java.lang.String tipo) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaCartoes(cd_funcionario, tipo));
    }

    /**
     * cd_coletor is a primitive int here while cd_funcionario is an Integer, so only the employee
     * code can be null.
     */
    public void insereCartao(java.lang.Integer cd_funcionario, java.lang.String tag, java.lang.String tipo_cartao, int cd_coletor) throws SQLException {
        ws.insereCartao(cd_funcionario, tag, tipo_cartao, cd_coletor);
    }

    /**
     * Removal is keyed by three values together: employee, collector and tag.
     */
    public void removeCartao(java.lang.Integer cd_funcionario, java.lang.Integer cd_coletor, java.lang.String tag) throws SQLException {
        ws.removeCartao(cd_funcionario, cd_coletor, tag);
    }

    /**
     * Drops all cards of one collector in a single remote call.
     */
    public void removeCartoesColetor(java.lang.Integer cd_coletor) throws SQLException {
        ws.removeCartoesColetor(cd_coletor);
    }

    public void excluiTag(java.lang.String tag) throws SQLException {
        ws.excluiTag(tag);
    }

    /**
     * Declares no checked exception; the employee is serialized as in the other employee methods.
     */
    public void upFuncionarioCaixaSaida(Funcionario funcionario) {
        ws.upFuncionarioCaixaSaida(DoCast.castObjectToBytes(funcionario));
    }

    /**
     * Looks up by device string and returns a raw list.
     */
    public java.util.ArrayList buscaCaixaSaida(java.lang.String dsRep) throws SQLException {

        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaCaixaSaida(dsRep));
    }

    /**
     * Returns the server's boolean as is.
     */
    public boolean excluiColetor(java.lang.Integer cd_coletor) throws SQLException {
        return ws.excluiColetor(cd_coletor);
    }

    /**
     * Every exception from the remote call or the conversion, including a ClassCastException, is
     * logged at SEVERE and swallowed, so callers must handle a null result.
     */
    public Informacoes52 buscaInformacoes() {
        // Stays null when the try block fails, and that null is the value returned.
        Informacoes52 informacoes = null;
        try {
            byte[] infBYTE = ws.buscaInformacoes();
            informacoes = (Informacoes52) DoCast.castBytesToObject(infBYTE);
        } catch (Exception ex) {
            // The message argument is null, so the log entry carries only the exception and its
            // stack trace.
            Logger.getLogger(ConexaoWSImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return informacoes;
    }
    /**
     * Unlike buscaInformacoes, a caught failure yields a new StatusServidorDTO from its
     * no-argument constructor instead of null, so callers receive an object with default fields.
     */
    public StatusServidorDTO getStatusServidorDTO() {
        StatusServidorDTO status = null;
        try {
            byte[] statusByte = ws.getStatusServidorDTO();
            status = (StatusServidorDTO) DoCast.castBytesToObject(statusByte);
        } catch (Exception ex) {
            Logger.getLogger(ConexaoWSImpl.class.getName()).log(Level.SEVERE, null, ex);
            // Replaces whatever status may have been assigned, including a null from the
            // conversion, whenever an exception was thrown.
            status = new StatusServidorDTO();
        }
        return status;
    }
        /**
         * No try block here, so failures propagate, unlike the paired buscaInformacoes, which
         * swallows them.
         */
        public void insereInformacoes(Informacoes52 informacoes) {
        ws.insereInformacoes(DoCast.castObjectToBytes(informacoes));
    }

    /**
     * The remote operation invoked is buscaBancoFuncionarios, not a method of the local name.
     */
    public java.util.ArrayList buscaFuncionarios(java.lang.Integer cd_empresa) throws SQLException {

        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaBancoFuncionarios(cd_empresa));
    }

    /**
     * Returns the name as a plain String; both PIS and device serial are needed for the lookup.
     */
    public String buscaNmFuncionario(String pis, String serialRep) throws SQLException {
        return ws.buscaNmFuncionario(pis, serialRep);
    }

    /**
     * isFeriadoCadastrado is forwarded with the codes, so the server can treat new and existing
     * holidays differently.
     */
    public java.util.ArrayList buscaFuncFeriado(java.lang.Integer cd_feriado, java.lang.Integer cd_empresa, boolean isFeriadoCadastrado) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaFuncFeriado(cd_feriado, cd_empresa, isFeriadoCadastrado));
    }

    /**
     * The cast is to Jornada[], so the server must send an array; a list would fail here with
     * ClassCastException.
     */
    public Jornada[] verificaJornada(java.lang.Integer cd_funcionario, java.util.Date dt_marcacao) throws SQLException {
        return (Jornada[]) DoCast.castBytesToObject(ws.verificaJornada(cd_funcionario, dt_marcacao));

    }

        /**
         * The date comes first and the journey code second, the reverse of verificaJornada's
         * argument order.
         */
        public java.util.ArrayList buscaPeriodos(java.util.Date dt_marcacao, java.lang.Integer cd_jornada) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaPeriodos(dt_marcacao, cd_jornada));
    }

    /**
     * Also cast to an array, JornadaEspecial[], matching verificaJornada.
     */
    public JornadaEspecial[] verificaJornadaEspecial(Integer cdFuncionario, java.util.Date dtMarcacao) throws SQLException {
        return (JornadaEspecial[]) DoCast.castBytesToObject(ws.verificaJornadaEspecial(cdFuncionario, dtMarcacao));

    }

    /**
     * Same argument order as buscaPeriodos: date first, then journey code.
     */
    public java.util.ArrayList buscaPeriodosJornadaEspecial(java.util.Date dtMarcacao, java.lang.Integer cdJornada) throws SQLException {

        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaPeriodosJornadaEspecial(dtMarcacao, cdJornada));
    }

    /**
     * Returns a single Afastamento cast from bytes, not a list.
     */
    public Afastamento buscaAfastamento(java.lang.Integer cd_funcionario, java.util.Date dt_marcacao) throws SQLException {
        return (Afastamento) DoCast.castBytesToObject(ws.buscaAfastamento(cd_funcionario, dt_marcacao));
    }

    /**
     * Single Parametro by code.
     */
    public Parametro buscaParametros(java.lang.Integer cd_parametro) throws SQLException {
        return (Parametro) DoCast.castBytesToObject(ws.buscaParametros(cd_parametro));
    }

    /**
     * Returns the server's boolean for the serialized Cargo.
     */
    public boolean excluiCargo(Cargo cargo) throws SQLException {
        return ws.excluiCargo(DoCast.castObjectToBytes(cargo));
    }

    /**
     * Single Cargo by code, cast from bytes.
     */
    public Cargo buscaCargo(java.lang.Integer cd_cargo) throws SQLException {
        return (Cargo) DoCast.castBytesToObject(ws.buscaCargo(cd_cargo));

    }

    /**
     * Single Expediente by code, cast from bytes.
     */
    public Expediente buscaExpediente(java.lang.Integer cd_expediente) throws SQLException {
        return (Expediente) DoCast.castBytesToObject(ws.buscaExpediente(cd_expediente));

    }

    /**
     * The Integer argument is forwarded unchanged as the lookup key.
     */
    public java.util.ArrayList buscaCotetoresMeiosByFuncionario(java.lang.Integer cd_empregador) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaCotetoresMeiosByFuncionario(cd_empregador));
    }

    /**
     * The timer brackets only the remote call, so the printed milliseconds exclude
     * deserialization; start 1000 and end 1350 prints "tempo: 350".
     */
    public java.util.ArrayList buscaNmTodosFuncionario(java.lang.Integer cd_empresa, int modeloReader, String serialReader, String origem) throws SQLException {
        long start = new Date().getTime();
        byte[] funcionarios = ws.buscaNmTodosFuncionario(cd_empresa, modeloReader, serialReader, origem);
        long end = new Date().getTime();
        System.out.println("tempo: "+ (end - start));
        // Conversion happens after the timing output, so a slow conversion does not show in the
        // printed value.
        return (java.util.ArrayList) DoCast.castBytesToObject(funcionarios);
    }

    /**
     * Single Funcionario by code, cast from bytes.
     */
    public Funcionario carregaFuncionario(java.lang.Integer cd_funcionario) throws SQLException {
        return (Funcionario) DoCast.castBytesToObject(ws.carregaFuncionario(cd_funcionario));
    }

    /**
     * Employee code and date are forwarded; the raw list holds the server's result for that day.
     */
    public java.util.ArrayList carregaCorrecaoMarcacoes(java.lang.Integer cd_Funcionario, java.util.Date dtMarcacao) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaCorrecaoMarcacoes(cd_Funcionario, dtMarcacao));
    }

    public void alteraMarcacao(Marcacao marcacao) throws SQLException {
        ws.alteraMarcacao(DoCast.castObjectToBytes(marcacao));
    }

    public void excluiMarcacao(Marcacao marcacao) throws SQLException {
        ws.excluiMarcacao(DoCast.castObjectToBytes(marcacao));
    }

    /**
     * Inserts by PIS, time, NSR and device serial as plain values, without any DoCast conversion,
     * and returns the server's boolean.
     */
    public boolean insereMarcacaoPis(java.lang.String dsPis, java.util.Date dt_marcacao, java.lang.String ds_NSR, java.lang.String ds_serialRep) throws SQLException {
        return ws.insereMarcacaoPis(dsPis, dt_marcacao, ds_NSR, ds_serialRep);
    }

    /**
     * The status code goes as a separate Integer next to the serialized mark.
     */
    public void insereMarcacao(Marcacao marcacao, java.lang.Integer cd_status_nome_coletor) throws SQLException {
        ws.insereMarcacao(DoCast.castObjectToBytes(marcacao), cd_status_nome_coletor);
    }

    /**
     * Period changes ship the whole object as bytes.
     */
    public void alteraPeriodo(Periodo periodo) throws SQLException {
        ws.alteraPeriodo(DoCast.castObjectToBytes(periodo));
    }

    /**
     * All entries for one employee, returned as a raw list.
     */
    public java.util.ArrayList buscaTodosPagamentos(Integer cd_funcionario) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaTodosPagamentos(cd_funcionario));
    }

    /**
     * Both dates are passed as Date objects and bound the search on the server.
     */
    public java.util.ArrayList buscaPagamento(Integer cd_funcionario, Date dt_inicio, Date dt_fim) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaPagamento(cd_funcionario, dt_inicio, dt_fim));
    }

    /**
     * Deletes by the numeric code alone.
     */
    public void excluiPagamento(Integer cd_banco_horas) throws SQLException {
        ws.excluiPagamento(cd_banco_horas);
    }

    /**
     * The BancoHoras object is serialized for insertion.
     */
    public void inserePagamento(BancoHoras banco) throws SQLException {
        ws.inserePagamento(DoCast.castObjectToBytes(banco));
    }

    /**
     * The balance goes as a primitive double, so it cannot be null.
     */
    public void alteraBancoHoras(Integer cd_funcionario, double dBH) throws SQLException {
        ws.alteraBancoHoras(cd_funcionario, dBH);
    }

    /**
     * Returns a primitive double, so a missing balance cannot surface as null here.
     */
    public double buscaBancoHoras(Integer cd_funcionario) throws SQLException {
        return ws.buscaBancoHoras(cd_funcionario);
    }

    public Date buscaDataUltFechamento(Integer cd_funcionario) throws SQLException {
        return ws.buscaDataUltFechamento(cd_funcionario);
    }

    /**
     * Deletes by the code passed as cd_afastamento.
     */
    public void excluiInventario(Integer cd_afastamento) throws SQLException {
        ws.excluiInventario(cd_afastamento);
    }

    /**
     * Primitive double result, as in buscaBancoHoras.
     */
    public double buscaBancoDeHorasAnterior(Integer cd_funcionario) throws SQLException {
        return ws.buscaBancoDeHorasAnterior(cd_funcionario);
    }

    /**
     * Raw list for one employee; buscaInventario uses the same argument but a different remote
     * operation.
     */
    public java.util.ArrayList buscaTodosInventario(java.lang.Integer cd_funcionario) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaTodosInventario(cd_funcionario));
    }

    public java.util.ArrayList buscaInventario(java.lang.Integer cd_funcionario) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaInventario(cd_funcionario));
    }

    /**
     * The whole Empresa is serialized even though only a flag is changed.
     */
    public void alteraFlagSuporte(Empresa empresa) throws SQLException {
        ws.alteraFlagSuporte(DoCast.castObjectToBytes(empresa));

    }

    /**
     * The server's answer is returned as a String without interpretation.
     */
    public String conectadoBancoDados() throws SQLException {
        return ws.conectadoBancoDados();
    }

    /**
     * Parameterless; returns the server's current list as a raw ArrayList.
     */
    public java.util.ArrayList buscaColetoresConectados() throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaColetoresConectados());
    }

    /**
     * Returns the server's boolean for the given employee code.
     */
    public boolean verificaHorista(Integer cdFuncionario) throws SQLException {
        return ws.verificaHorista(cdFuncionario);
    }

    /**
     * The parameter name contains a non-ASCII letter, so the source must be compiled with an
     * encoding that reads it correctly.
     */
    public boolean verificaAtualizacao(String versão) {
        return ws.verificaAtualizacao(versão);
    }

    /**
     * The int array is handed to the proxy directly, without DoCast, together with a single status
     * for all of those employees.
     */
    public void alteraBloqueioAcesso(int[] cdFuncionarios, Integer status) throws SQLException {
        ws.alteraBloqueioAcesso(cdFuncionarios, status);
    }

    /**
     * Declares no checked exception even though it queries marks; failures arrive unchecked.
     */
    public ArrayList verificaMarcacoesMensal(Integer mes, Integer cdFuncionario) {

        return (java.util.ArrayList) DoCast.castBytesToObject(ws.verificaMarcacoesMensal(mes, cdFuncionario));
    }

    /**
     * The Date is forwarded as is and the monthly result comes back as a raw list.
     */
    public ArrayList carregaCorrecaoMarcacoesMensal(Integer cdFuncionario, Date dtMarcacao) throws SQLException {

        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaCorrecaoMarcacoesMensal(cdFuncionario, dtMarcacao));
    }

    /**
     * Takes no arguments and returns the server's boolean outcome.
     */
    public boolean fechamentoBancodeHoras() {
        return ws.fechamentoBancodeHoras();
    }

    /**
     * Date and balance are set together in one remote call.
     */
    public void alteraDataValorUltFechamento(Integer cdFuncionario, Date data, double saldo) throws SQLException {
        ws.alteraDataValorUltFechamento(cdFuncionario, data, saldo);
    }

    /**
     * The raw list is cast to ArrayList<Marcacao> without checking, so a wrong element type fails
     * only when an element is later read as a Marcacao.
     */
    public ArrayList<Marcacao> listaMarcacoesAFD(String dsSerialRep, Date dtIni, Date dtFim) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.listaMarcacoesAFD(dsSerialRep, dtIni, dtFim));
    }

    /**
     * Here the timer starts before the argument list is evaluated, so the printed time includes
     * converting funcListIn to bytes and the remote call, but not converting the report back.
     */
    public JasperPrint relatorioFrequencia1(Integer cdEmpresa, ArrayList funcListIn, Date dtInicio, Date dtFim, Integer cdUsuario, boolean exibirExpediente, boolean exibirOcorr, boolean exibirHorasExtrasETotais, boolean usarLayout8Marcacoes) {
        long start = new Date().getTime();
        byte[] relatorio = ws.relatorioFrequencia1(cdEmpresa, DoCast.castObjectToBytes(funcListIn), dtInicio, dtFim, cdUsuario, exibirExpediente, exibirOcorr, exibirHorasExtrasETotais,usarLayout8Marcacoes);
        long end = new Date().getTime();
        System.out.println("tempo: "+ (end - start));
        return (JasperPrint) DoCast.castBytesToObject(relatorio);
    }

    /**
     * Unlike relatorioFrequencia1, no overtime or eight-mark layout flags are sent.
     */
    public JasperPrint relatorioFrequencia2(Integer cdEmpresa, ArrayList funcListIn, Date dtInicio, Date dtFim, Integer cdUsuario, boolean exibirExpediente, boolean exibirOcorr) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioFrequencia2(cdEmpresa, DoCast.castObjectToBytes(funcListIn), dtInicio, dtFim, cdUsuario, exibirExpediente, exibirOcorr));
    }

    /**
     * Same arguments as relatorioFrequencia2 but a different remote report operation.
     */
    public JasperPrint relatorioFrequencia3(Integer cdEmpresa, ArrayList funcListIn, Date dtInicio, Date dtFim, Integer cdUsuario, boolean exibirExpediente, boolean exibirOcorr) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioFrequencia3(cdEmpresa, DoCast.castObjectToBytes(funcListIn), dtInicio, dtFim, cdUsuario, exibirExpediente, exibirOcorr));
    }

    /**
     * The employee list is serialized; the report comes back as bytes cast to JasperPrint.
     */
    public JasperPrint relatorioFaltas(Integer cdEmpresa, ArrayList listaFuncionarios, Date dtInicio, Date dtFim, Integer cdUsuario) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioFaltas(cdEmpresa, DoCast.castObjectToBytes(listaFuncionarios), dtInicio, dtFim, cdUsuario));
    }

    public JasperPrint relatorioHorasExtras(Integer cdEmpresa, ArrayList listaFuncionarios, Date dtInicio, Date dtFim, Integer cdUsuario) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioHorasExtras(cdEmpresa, DoCast.castObjectToBytes(listaFuncionarios), dtInicio, dtFim, cdUsuario));
    }

    /**
     * Same argument set as the absence and overtime reports.
     */
    public JasperPrint relatorioEspelhoDePonto(Integer cdEmpresa, ArrayList funcionariosSelecionados, Date dtInicio, Date dtFim, Integer cdUsuario) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioEspelhoDePonto(cdEmpresa, DoCast.castObjectToBytes(funcionariosSelecionados), dtInicio, dtFim, cdUsuario));
    }

    /**
     * Returns a String directly, not bytes, so the server's text output is not passed through
     * DoCast.
     */
    public java.lang.String arquivoAFDT(java.lang.Integer cdEmpresa, ArrayList funcionarios, Date dtInicio, Date dtFim, Integer cdUsuario) {
        return ws.arquivoAFDT(cdEmpresa, DoCast.castObjectToBytes(funcionarios), dtInicio, dtFim, cdUsuario);
    }

    public java.lang.String arquivoACJEF(java.lang.Integer cdEmpresa, ArrayList funcionarios, Date dtInicio, Date dtFim, Integer cdUsuario) {
        return ws.arquivoACJEF(cdEmpresa, DoCast.castObjectToBytes(funcionarios), dtInicio, dtFim, cdUsuario);
    }

    /**
     * Keyed by company, date range and device serial; no employee list is sent.
     */
    public java.lang.String arquivoAFD(java.lang.Integer cdEmpresa, Date dtInicio, Date dtFim, String DsSerialRep) {
        return ws.arquivoAFD(cdEmpresa, dtInicio, dtFim, DsSerialRep);
    }

    public JasperPrint relatorioErroMarcacao(Integer cdEmpresa, ArrayList funcionarios, Date dtInicio, Date dtFim, Integer cdUsuario) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioErroMarcacao(cdEmpresa, DoCast.castObjectToBytes(funcionarios), dtInicio, dtFim, cdUsuario));
    }

    /**
     * No date range is sent for this report.
     */
    public JasperPrint relatorioBancoDeHoras(Integer cdEmpresa, ArrayList listaFuncionarios, Integer cdUsuario) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioBancoDeHoras(cdEmpresa, DoCast.castObjectToBytes(listaFuncionarios), cdUsuario));
    }

    /**
     * No company code is sent; only the list and the user code.
     */
    public JasperPrint relatorioAfastamentos(ArrayList listaFuncionarios, Integer cdUsuario) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioAfastamentos(DoCast.castObjectToBytes(listaFuncionarios), cdUsuario));
    }

    /**
     * Only the user code is sent.
     */
    public JasperPrint relatorioExpedientes(Integer cdUsuario) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioExpedientes(cdUsuario));
    }

    /**
     * The inactive flag comes first, before the serialized list.
     */
    public JasperPrint relatorioFuncionarios(boolean exibirCadastroInativo, ArrayList listaFuncionarios, Integer cdUsuario) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioFuncionarios(exibirCadastroInativo, DoCast.castObjectToBytes(listaFuncionarios), cdUsuario));
    }

    public JasperPrint relatorioJornadas(ArrayList listaFuncionarios, boolean exibirTipoJornada, Integer cdUsuario) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioJornadas(DoCast.castObjectToBytes(listaFuncionarios), exibirTipoJornada, cdUsuario));
    }

    /**
     * flagEspecifica is sent last, after the user code.
     */
    public JasperPrint relatorioJornadasEspecificas(ArrayList listaFuncionarios, Date dataInicial, Date dataFinal, Integer cdUsuario, boolean flagEspecifica) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioJornadasEspecificas(DoCast.castObjectToBytes(listaFuncionarios), dataInicial, dataFinal, cdUsuario, flagEspecifica));
    }

    /**
     * The list here holds users, not employees.
     */
    public JasperPrint relatorioLogSistema(ArrayList listaUsuarios, Date dataInicial, Date dataFinal, Integer cdUsuario) {
        return (JasperPrint) DoCast.castBytesToObject(ws.relatorioLogSistema(DoCast.castObjectToBytes(listaUsuarios), dataInicial, dataFinal, cdUsuario));
    }

    /**
     * Three-argument range lookups returning raw lists, like listaJornadas and listaAfastamentos.
     */
    public java.util.ArrayList listaJornadasEspecificas(Integer cdFuncionario, Date dataInicial, Date dataFinal) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.listaJornadasEspecificas(cdFuncionario, dataInicial, dataFinal));
    }

    public java.util.ArrayList listaJornadas(Integer cdFuncionario, Date dataInicial, Date dataFinal) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.listaJornadas(cdFuncionario, dataInicial, dataFinal));
    }

    public java.util.ArrayList listaAfastamentos(Integer cdFuncionario, Date dataInicial, Date dataFinal) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.listaAfastamentos(cdFuncionario, dataInicial, dataFinal));
    }

    public java.util.ArrayList buscaMarcacoesRelatorioFrequencia(Integer cdFuncionario, java.util.Date dtInicio, java.util.Date dtFim) throws java.sql.SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaMarcacoesRelatorioFrequencia(cdFuncionario, dtInicio, dtFim));
    }

    /**
     * Single Funcionario cast from bytes.
     */
    public Funcionario buscaInfFuncionarioRelatorioFrequencia(java.lang.Integer cd_funcionario) throws java.sql.SQLException {
        return (Funcionario) DoCast.castBytesToObject(ws.buscaInfFuncionarioRelatorioFrequencia(cd_funcionario));
    }

    public java.util.ArrayList buscaMarcacoesRelatorioFrequenciaEspelhoDePonto(Integer cdFuncionario, java.util.Date dtInicio, java.util.Date dtFim) throws java.sql.SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaMarcacoesRelatorioFrequenciaEspelhoDePonto(cdFuncionario, dtInicio, dtFim));
    }

    /**
     * Parameterless; returns a raw list.
     */
    public java.util.ArrayList buscaInfRelatorioEmpresas() throws java.sql.SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaInfRelatorioEmpresas());
    }

    public Funcionario buscaInfRelatorioFuncionarios(Integer cdFuncionario) throws java.sql.SQLException {
        return (Funcionario) DoCast.castBytesToObject(ws.buscaInfRelatorioFuncionarios(cdFuncionario));
    }

    public java.util.ArrayList buscaInfRelatorioJornadas(Integer cdFuncionario) throws java.sql.SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaInfRelatorioJornadas(cdFuncionario));
    }

    public java.util.ArrayList buscaInfRelatorioJornadasEspecificicas(Integer cdFuncionario, Date dtInicial, Date dtFinal) throws java.sql.SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaInfRelatorioJornadasEspecificicas(cdFuncionario, dtInicial, dtFinal));
    }

    public java.util.ArrayList buscaInfRelatorioAfastamentos(Integer cdFuncionario) throws java.sql.SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaInfRelatorioAfastamentos(cdFuncionario));
    }

    /**
     * Date range plus user code; raw list result.
     */
    public java.util.ArrayList buscaInfRelatorioLogSistema(Date dtIni, Date dtFim, Integer cdUsuario) throws java.sql.SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaInfRelatorioLogSistema(dtIni, dtFim, cdUsuario));
    }

    /**
     * Returns the server's boolean for the given user and report codes.
     */
    public boolean cancelarExecucaoRelatorios(Integer cdUsuario, Integer cdRelatorio) {
        return ws.cancelarExecucaoRelatorios(cdUsuario, cdRelatorio);
    }

    /**
     * The int array and the strings go to the proxy as they are; only the boolean result returns.
     */
    public boolean gravaArquivoDwl(int[] funcionarios, String path, String versao, String cdFencaD) {
        return ws.gravaArquivoDwl(funcionarios, path, versao, cdFencaD);
    }

    /**
     * The marks list is serialized, while the device serial goes as a plain String.
     */
    public boolean insereMarcacoesPontoAll(java.util.ArrayList marcacoes, String serialRep) throws SQLException {
        return ws.insereMarcacoesPontoAll(DoCast.castObjectToBytes(marcacoes), serialRep);
    }

    /**
     * Path string in, raw list out.
     */
    public java.util.ArrayList buscaDwl(String ds_path) {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaDwl(ds_path));
    }

    /**
     * Unlike most methods here the File is given to the proxy without DoCast; a java.io.File names
     * a path and carries no file contents.
     */
    public String carregaDwl(File file) {
        return ws.carregaDwl(file);
    }

    /**
     * Company code and format string are forwarded unconverted.
     */
    public void alteraFormato(Integer cdEmpresa, String formato) throws SQLException {
        ws.alteraFormato(cdEmpresa, formato);
    }

    public String carregaFormato(Integer cdEmpresa) throws SQLException {
        return ws.carregaFormato(cdEmpresa);
    }

    /**
     * The list is serialized; the numeric conversor code is forwarded untouched and a String comes
     * back.
     */
    public String exportacaoFolha(ArrayList listaFuncionarios, Integer cdEmpresa, Date dtInicio, Date dtFim, Integer conversor, Integer cdUsuario) {
        return ws.exportacaoFolha(DoCast.castObjectToBytes(listaFuncionarios), cdEmpresa, dtInicio, dtFim, conversor, cdUsuario);
    }

    public java.util.ArrayList buscaFuncPermitidosRep(Integer cdRep) throws SQLException {

        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaFuncPermitidosRep(cdRep));
    }

    public java.util.ArrayList buscaRepsFuncCad(java.lang.Integer cd_funcionario) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaRepsFuncCad(cd_funcionario));
    }

    /**
     * Both directions use DoCast: the employee list goes out as bytes and the answer returns as a
     * raw list.
     */
    public java.util.ArrayList buscaFuncCadREP(java.util.ArrayList listaFunc) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaFuncCadREP(DoCast.castObjectToBytes(listaFunc)));
    }

    public java.util.ArrayList getRepsFuncCad(java.lang.Integer cd_funcionario) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.getRepsFuncCad(cd_funcionario));
    }

    /**
     * origem is forwarded unchanged alongside the serialized employees.
     */
    public java.util.ArrayList buscaId(java.util.ArrayList funcionarios, String origem) throws SQLException {

        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaId(DoCast.castObjectToBytes(funcionarios), origem));
    }

       /**
        * Like buscaId, with the extra device code as a primitive int.
        */
       public java.util.ArrayList buscaCartoes(java.util.ArrayList funcionarios, String origem, int cdrep) throws SQLException {

        return (java.util.ArrayList) DoCast.castBytesToObject(ws.buscaCartoes(DoCast.castObjectToBytes(funcionarios), origem, cdrep));
    }

    /**
     * All four values go as plain objects; nothing is returned.
     */
    public void cadastraId(java.lang.Integer cd_funcionario, java.lang.Integer id, java.lang.String tipoDedo, java.lang.String origem) throws SQLException {
        ws.cadastraId(cd_funcionario, id, tipoDedo, origem);
    }

    /**
     * status is an Integer, so null can reach the proxy.
     */
    public void alteraFuncPermitidoRep(java.lang.Integer cd_funcionario, java.lang.Integer cd_coletor, java.lang.Integer status) throws SQLException {

        ws.alteraFuncPermitidoRep(cd_funcionario, cd_coletor, status);
    }

    /**
     * Removes by collector code alone.
     */
    public void removePermissaoFuncREP(java.lang.Integer cd_coletor) throws SQLException {
        ws.removePermissaoFuncREP(cd_coletor);
    }

    /**
     * The template is sent as a String together with its codes.
     */
    public void atualizaTemplate(java.lang.Integer nr_id, java.lang.Integer cd_templateBio, java.lang.String valor_Template, java.lang.String origem) throws SQLException {
        ws.atualizaTemplate(nr_id, cd_templateBio, valor_Template, origem);
    }

    public void excluiId(java.lang.Integer cd_funcionario, java.lang.Integer cd_empregador, java.lang.String origem) throws SQLException {
        ws.excluiId(cd_funcionario, cd_empregador, origem);
    }

    /**
     * Returns the Calendar array directly from the proxy, without DoCast.
     */
    public Calendar[] buscaDatasHorariOVerao() {
        return ws.buscaDatasHorariOVerao();
    }

    /**
     * The server address string is forwarded as is and the Date returned as is.
     */
    public Date buscaRelogioAtomico(String urlServer) {
        return ws.buscaRelogioAtomico(urlServer);
    }

    /**
     * Same serialized-Marcacao pattern as considerarMarcacao and inverterMarcacao; only the remote
     * operation differs.
     */
    public void desconsiderarMarcacao(Marcacao m) throws SQLException {
        ws.desconsiderarMarcacao(DoCast.castObjectToBytes(m));
    }

    public void considerarMarcacao(Marcacao m) throws SQLException {
        ws.considerarMarcacao(DoCast.castObjectToBytes(m));
    }

    public void inverterMarcacao(Marcacao m) throws SQLException {
        ws.inverterMarcacao(DoCast.castObjectToBytes(m));
    }

    /**
     * Parameterless; returns a raw list.
     */
    public ArrayList carregaEmpregadores() throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaEmpregadores());
    }

    public ArrayList carregaTodosRepsFunc(Integer cdFunc) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaTodosRepsFunc(cdFunc));
    }

    public ArrayList carregaTodosMeiosFunc(Integer cdFunc) throws SQLException {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregaTodosMeiosFunc(cdFunc));
    }

    /**
     * Declares no checked exception, unlike the other list loaders nearby.
     */
    public ArrayList carregalistaEquipRede(Integer codEmpresa) {
        return (java.util.ArrayList) DoCast.castBytesToObject(ws.carregalistaEquipRede(codEmpresa));
    }

    /**
     * Returns the server's String unchanged.
     */
    public java.lang.String conectarRepRede(java.lang.String dsSerialRep) throws SGPExeption {
        return ws.conectarRepRede(dsSerialRep);
    }

    /**
     * Single Coletor by serial, cast from bytes.
     */
    public Coletor buscaColetor(java.lang.String serial) throws SQLException {
        return (Coletor) DoCast.castBytesToObject(ws.buscaColetor(serial));
    }

    public void desconectaRepRede(java.lang.String sessionId) throws SGPExeption {
        ws.desconectaRepRede(sessionId);
    }

    /**
     * Declares Exception in addition to CommandExeption, so callers must handle any checked
     * exception.
     */
    public java.lang.String getBioModel(java.lang.String sessionId) throws CommandExeption, Exception {
        return ws.getBioModel(sessionId);
    }

    /**
     * Session and collector code in; the StatusDTO is cast from bytes.
     */
    public StatusDTO buscaStatusDTO(java.lang.String sessionId, int pCdColetor) throws SGPExeption {
        return (StatusDTO) DoCast.castBytesToObject(ws.buscaStatusDTO(sessionId, pCdColetor));
    }

    /**
     * atual and both dates are forwarded together.
     */
    public void setRepHV(java.lang.String sessionId, java.lang.String dsRep, boolean atual, java.util.Date dtIni, java.util.Date dtFin) throws SGPExeption {
        ws.setRepHV(sessionId, dsRep, atual, dtIni, dtFin);
    }

    public void setDataHoraRep(java.lang.String sessionId, java.lang.String dsRep, java.util.Date data) throws SGPExeption {
        ws.setDataHoraRep(sessionId, dsRep, data);
    }

    /**
     * No date is sent; only session and device.
     */
    public void setDataHoraRelogioAtomico(java.lang.String sessionId, java.lang.String dsRep) throws SGPExeption {
        ws.setDataHoraRelogioAtomico(sessionId, dsRep);
    }

    /**
     * tpBio is a primitive int, while the employee code is an Integer.
     */
    public java.lang.String enviaDigital(java.lang.String sessionId, java.lang.String dsRep, java.lang.Integer cdFunc, java.lang.String dsPis, int tpBio) throws SGPExeption {
        return ws.enviaDigital(sessionId, dsRep, cdFunc, dsPis, tpBio);
    }

    public void cadDigital(java.lang.String sessionId, java.lang.Integer cdRep, java.lang.Integer cdFunc, java.lang.Integer nrId, java.lang.String dsPis, java.lang.String dsTemplate, java.lang.String dsTipoBio) throws SGPExeption {
        ws.cadDigital(sessionId, cdRep, cdFunc, nrId, dsPis, dsTemplate, dsTipoBio);
    }

    /**
     * nr_id is a primitive int, so it cannot be null.
     */
    public void remDigital(java.lang.String sessionId, int nr_id, java.lang.String dsPis, java.lang.String dsRep, java.lang.String dsIdDefault) throws SGPExeption {
        ws.remDigital(sessionId, nr_id, dsPis, dsRep, dsIdDefault);
    }

    public void remDigitalBanco(int nr_id, Integer cdFunc, Integer cdRep, String dsTipoBio) throws SGPExeption {
        ws.remDigitalBanco(nr_id, cdFunc, cdRep, dsTipoBio);
    }

    public void remDigitalFuncionario(Integer cdFunc) throws SGPExeption {
        ws.remDigitalFuncionario(cdFunc);
    }

    /**
     * Declares no checked exception, unlike the other removal methods.
     */
    public void remDigitalCaixaSaida(Integer cd_coletor, String ds_pis, String dsSerialRep, int nr_id, String dsRep, int nr_dedo) {
        ws.remDigitalCaixaSaida(cd_coletor, ds_pis, dsSerialRep, nr_id, dsRep, nr_dedo);
    }

    public void cadCartao(String sessionId, int cdFunc, String dsPis, int cdRep, String dsIdDefault) throws SGPExeption {
        ws.cadCartao(sessionId, cdFunc, dsPis, cdRep, dsIdDefault);
    }

    public void remOptico(String sessionId, String dsPis, String dsRep, String dsIdDefault) throws SGPExeption {
        ws.remOptico(sessionId, dsPis, dsRep, dsIdDefault);
    }

    public void remRfid(String sessionId, String dsPis, String dsRep, String dsIdDefault) throws SGPExeption {
        ws.remRfid(sessionId, dsPis, dsRep, dsIdDefault);
    }

    public void remSenha(String sessionId, String dsRep, String dsIdDefault) throws SGPExeption {
        ws.remSenha(sessionId, dsRep, dsIdDefault);
    }

    /**
     * synchronized on this instance, so concurrent callers of this one method run it one after
     * another; other methods are not held back.
     */
    public synchronized void remSenhaBanco(Integer cd_coletor, Integer cd_funcionario) throws SQLException {
        ws.remSenhaBanco(cd_coletor, cd_funcionario);
    }

    /**
     * The CadMeiosDTO is handed to the proxy directly, not converted with DoCast.
     */
    public String cadMeios(String sessionId, CadMeiosDTO cadMeios) throws SGPExeption {
        return ws.cadMeios(sessionId, cadMeios);
    }

    public void remMeios(String sessionId, int tpBio, int cdColetor, String dsIdDefault, Integer cdFuncionario, String dsPis) throws SGPExeption {
        // Prints the PIS to standard output before forwarding.
        System.out.println("pis is: " + dsPis);

        ws.remMeios(sessionId, tpBio, cdColetor, dsIdDefault, cdFuncionario, dsPis);

    }

    public void cadFuncionario(String sessionId, String dsRep, Integer cdFuncionario, String dsPis, String dsNome) throws SGPExeption {
        ws.cadFuncionario(sessionId, dsRep, cdFuncionario, dsPis, dsNome);
    }

    /**
     * A null dsPis throws NullPointerException at the length check before any remote call.
     */
    public void remFuncionario(String sessionId, String dsRep, Integer cdFuncionario, String dsPis) throws SGPExeption {
        // XXX : LOGICA PARA NÃO ENVIAR O PRIMEIRO CARACTER        

        if (dsPis.length() == 13) {
            // A 13-character value loses its first character, so a 13-character PIS reaches the
            // server as 12 characters; other lengths pass unchanged.
            dsPis = dsPis.substring(1, dsPis.length());
        }
        ws.remFuncionario(sessionId, dsRep, cdFuncionario, dsPis);
    }

    public void importarDadosEquipamento(String sessionId, String dsSerialRep, Integer cdEmpresa) throws SGPExeption {
        ws.importarDadosEquipamento(sessionId, dsSerialRep, cdEmpresa);
    }

    public void limparEquipamento(String sessionId, String dsSerialRep, Integer cdFuncionario) throws SGPExeption {
        ws.limparEquipamento(sessionId, dsSerialRep, cdFuncionario);

    }

    /**
     * Returns the StatusProcesso from the proxy without DoCast.
     */
    public StatusProcesso getStatusProcesso(String sessionId) throws SGPExeption {
        return ws.getStatusProcesso(sessionId);
    }

    public String baixarMarcacoesTodosReps(String sessionId, Integer cdEmpresa, Integer cdFuncionario, Integer pTipoMemoria, ArrayList serialColetores) {
        // Calling size() means a null serialColetores throws NullPointerException here, before the
        // list is serialized.
        System.out.println("Testando novamente: " + serialColetores.size());
        return ws.baixarMarcacoesTodosReps(sessionId, cdEmpresa, cdFuncionario, pTipoMemoria, DoCast.castObjectToBytes(serialColetores));
    }

    /**
     * Returns an Integer from the server unchanged.
     */
    public Integer baixarMarcacoesPontoAll(String sessionId, String dsSerialRep, Integer cdEmpresa, Integer cdFuncionario, Integer pTipoMemoria) throws SGPExeption {
        return ws.baixarMarcacoesPontoAll(sessionId, dsSerialRep, cdEmpresa, cdFuncionario, pTipoMemoria);
    }

    public boolean baixarMarcacoesG3(String sessionId, String dsSerialRep, Integer cdEmpresa, boolean buscaTodos) throws SGPExeption {
        return ws.baixarMarcacoesG3(sessionId, dsSerialRep, cdEmpresa, buscaTodos);
    }

    /**
     * Returns the String array from the proxy without conversion.
     */
    public String[] identCartao(String sessionId, String dsRep) throws SGPExeption {
        return ws.identCartao(sessionId, dsRep);
    }

    public void desconectAdaptador() {
        ws.desconectAdaptador();
    }

    /**
     * The byte array is returned raw, not passed through DoCast, because it is file content rather
     * than a serialized object.
     */
    public byte[] getAtualizadorJar() throws SGPExeption {
        return ws.getAtualizadorJar();
    }

    //Integração MOBILE
    public EmpregadorMobileDto getEmpregadorMobileService(String tipoIdentificador) throws SGPExeption {
        // The identifier type string is sent and the answer is cast to EmpregadorMobileDto.
        return (EmpregadorMobileDto) DoCast.castBytesToObject(ws.getEmpregadorMobileService(tipoIdentificador));
    }

    public void ativarMobileService(String identificador) throws SGPExeption {
        ws.ativarMobileService(identificador);
    }

    public void cancelarMobileService(EmpregadorMobileDto empregadorMobileDto) throws SGPExeption {
        // The DTO is converted before the call; the method returns nothing.
        byte[] empregador = DoCast.castObjectToBytes(empregadorMobileDto);
        ws.cancelarMobileService(empregador);
    }

    public EmpregadorMobileDto atualizarEmpregadorMobileService(Long idEmpregadorMobile, EmpregadorMobileDto empregadorMobileDto) throws SGPExeption {
        // The id travels as a Long and the updated DTO comes back cast from bytes.
        byte[] empregador = DoCast.castObjectToBytes(empregadorMobileDto);
        return (EmpregadorMobileDto) DoCast.castBytesToObject(ws.atualizarEmpregadorMobileService(idEmpregadorMobile, empregador));
    }

    public String getDataHoraServidor() {
        return ws.getDataHoraServidor();
    }

    public void atualizaTimezoneMobileService(Long idEmpregadorMobile, Integer timezone) throws SGPExeption {
        // The remote operation is atualizarEmpregadorMobileServicePropriedadeTimezone; the Integer
        // timezone is forwarded unchanged.
        ws.atualizarEmpregadorMobileServicePropriedadeTimezone(idEmpregadorMobile, timezone);
    }

    //Colaborador
    public List<ColaboradorMobileDto> listarFuncionariosMobileService(Long idEmpregadorMobile) throws SGPExeption {
        // The remote operation is listarColaboradoresMobileService; the cast to
        // List<ColaboradorMobileDto> is unchecked, so wrong element types fail only on use.
        return (List<ColaboradorMobileDto>) DoCast.castBytesToObject(ws.listarColaboradoresMobileService(idEmpregadorMobile));
    }

    public UsuarioMobileDto criarUsuarioMobileService(UsuarioMobileDto usuarioMobileDto) throws SGPExeption {
        // Returns the created user as the server sends it back, cast from bytes.
        byte[] usuario = DoCast.castObjectToBytes(usuarioMobileDto);
        return (UsuarioMobileDto) DoCast.castBytesToObject(ws.criarUsuarioMobileService(usuario));
    }

    public void removerUsuarioMobileService(Long idEmpregadorMobile) throws SGPExeption {
        ws.removerUsuarioMobileService(idEmpregadorMobile);
    }

    public List<ColaboradorMobileDto> buscarColaboradorMobileService(Long idEmpregadorMobile, String pis) throws SGPExeption {
        // Returns a list even for a single PIS; the cast is unchecked.
        return (List<ColaboradorMobileDto>) DoCast.castBytesToObject(ws.buscarColaboradorMobileService(idEmpregadorMobile, pis));
    }

    public ColaboradorMobileDto criarColaboradorMobileService(ColaboradorMobileDto colaboradorMobileDto) throws SGPExeption {
        // The created record is cast back from the server's bytes.
        byte[] colaborador = DoCast.castObjectToBytes(colaboradorMobileDto);
        return (ColaboradorMobileDto) DoCast.castBytesToObject(ws.criarColaboradorMobileService(colaborador));

    }

    public ColaboradorMobileDto atualizarColaboradorMobileService(ColaboradorMobileDto colaboradorMobileDto) throws SGPExeption {
        // Same round trip as criarColaboradorMobileService, calling the update operation.
        byte[] colaborador = DoCast.castObjectToBytes(colaboradorMobileDto);
        return (ColaboradorMobileDto) DoCast.castBytesToObject(ws.atualizarColaboradorMobileService(colaborador));
    }

    /**
     * One remote operation serves both directions, with desbloquear as the switch.
     */
    public void bloquearColaboradorMobileService(Long idColaborador, Boolean desbloquear) throws SGPExeption {
        ws.bloquearColaboradorMobileService(idColaborador, desbloquear);
    }

    public void removerColaboradorMobileService(Long idColaborador) throws SGPExeption {
        ws.removerColaboradorMobileService(idColaborador);
    }

    public RelatorioAEJResponse relatorioAEJ(Integer codigoEmpresa, List<Funcionario> listaFuncionarios, Date dataInicial, Date dataFinal, String fuso) throws SGPExeption {
        // The employee list is serialized, and the response bytes are cast to
        // RelatorioAEJResponse.
        byte[] relatorioAEJResponseBytes = ws.relatorioAEJ(codigoEmpresa, DoCast.castObjectToBytes(listaFuncionarios), dataInicial, dataFinal, fuso);
        return ((RelatorioAEJResponse) DoCast.castBytesToObject(relatorioAEJResponseBytes));
    }

    @WebMethod
    public boolean allowEmployeeWeb(long cpf, boolean allow) throws SGPExeption {
     
        // cpf is a long, so leading zeros of a CPF are not kept in the value; the number is
        // forwarded with allow.
        return  ws.allowEmployeeWeb(cpf,allow);
        
    }

    @WebMethod
    public boolean changeWebEmployeePassword(long cpf, String newPassword) throws SGPExeption {
     
        // The new password is forwarded as a plain String next to the cpf.
        return  ws.changeWebEmployeePassword(cpf,newPassword);
        
    }

    @WebMethod
    public boolean isWebAllowed(long cpf) throws SGPExeption {
     
        // Returns the server's boolean for the cpf.
        return  ws.isWebAllowed(cpf);
        
    }

    @WebMethod
    public String queryWebPassword(long cpf) throws SGPExeption {
     
        // Returns the String the server holds for the cpf.
        return  ws.queryWebPassword(cpf);
        
    }

    @WebMethod
    public String verifyCustomerPlan(int customerID) throws SQLException{
        // The customer id is a primitive int and the plan comes back as a String.
        return ws.verifyCustomerPlan(customerID);
    }
    
}
