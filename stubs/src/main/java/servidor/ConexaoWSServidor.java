/*
 * Part of the SGP server stand-in (see ServidorSGP): the SOAP endpoint implementation of
 * webService.ConexaoWS, as webService.ConexaoWSImpl reaches it. Records and lists travel as
 * Java-serialized bytes (webService.DoCast); every answer comes from the store (Dados), the
 * simulated REPs (Reps), the reports (Relatorios) and the fiscal files (ArquivosTexto). Where a
 * caller in the client passes the arguments in another order than the parameter names say, the
 * caller's order is the one followed (noted at each method).
 */
package servidor;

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

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.jws.WebService;

import mobileservice.dto.ColaboradorMobileDto;
import mobileservice.dto.EmpregadorMobileDto;
import mobileservice.dto.UsuarioMobileDto;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

import webService.ConexaoWS;
import webService.DoCast;

@WebService(serviceName = "ConexaoWSImplService", portName = "ConexaoWSImplPort",
        endpointInterface = "webService.ConexaoWS", targetNamespace = "http://webService/")
public class ConexaoWSServidor implements ConexaoWS {

    /** Report codes for cancelarExecucaoRelatorios (one per report operation). */
    private static final int REL_FREQUENCIA = 1;
    private static final int REL_FALTAS = 2;
    private static final int REL_HORAS_EXTRAS = 3;
    private static final int REL_ERRO_MARCACAO = 4;
    private static final int REL_BANCO_HORAS = 5;
    private static final int REL_OUTROS = 6;

    private final Dados dados;
    private final Relatorios relatorios;
    private final ArquivosTexto arquivos;

    public ConexaoWSServidor(Dados dados) {
        this.dados = dados;
        this.relatorios = new Relatorios(dados);
        this.arquivos = new ArquivosTexto(dados);
    }

    private static byte[] bytes(Object objeto) {
        return DoCast.castObjectToBytes(objeto);
    }

    @SuppressWarnings("unchecked")
    private static <T> T objeto(byte[] bytes) {
        return (T) DoCast.castBytesToObject(bytes);
    }

    // ================================================================ connection, server

    @Override
    public String testeProgramaAdministrador() {
        return "OK";
    }

    @Override
    public void fechaConexao() {
        // Nothing is held per client connection.
    }

    @Override
    public void desconectAdaptador() {
        // No adapter is held per client connection.
    }

    @Override
    public Date buscaDataAtual() throws SQLException {
        return new Date();
    }

    @Override
    public String getDataHoraServidor() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); // as AplicativoHoraApp reads it
    }

    @Override
    public String conectadoBancoDados() throws SQLException {
        return "true";
    }

    @Override
    public byte[] buscaInformacoes() {
        return bytes(dados.getInformacoes());
    }

    @Override
    public void insereInformacoes(byte[] informacoes) {
        dados.insereInformacoes((Informacoes52) objeto(informacoes));
    }

    @Override
    public byte[] getStatusServidorDTO() {
        return bytes(new StatusServidorDTO());
    }

    /** No client newer than the caller's is held here. */
    @Override
    public boolean verificaAtualizacao(String versao) {
        return false;
    }

    @Override
    public byte[] getAtualizadorJar() throws SGPExeption {
        throw new SGPExeption("Não há atualização disponível no servidor");
    }

    /**
     * Asks the NTP server at that address ("host" or "host:port", port 123 by default) for the
     * time; null when it does not answer.
     */
    @Override
    public Date buscaRelogioAtomico(String urlServer) {
        if (urlServer == null || urlServer.trim().isEmpty()) {
            return null;
        }
        String endereco = urlServer.trim();
        int porta = 123;
        int doisPontos = endereco.lastIndexOf(':');
        if (doisPontos > 0 && endereco.indexOf(':') == doisPontos) {
            try {
                porta = Integer.parseInt(endereco.substring(doisPontos + 1));
                endereco = endereco.substring(0, doisPontos);
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        NTPUDPClient cliente = new NTPUDPClient();
        cliente.setDefaultTimeout(1200);
        try {
            TimeInfo resposta = cliente.getTime(InetAddress.getByName(endereco), porta);
            return resposta.getMessage().getTransmitTimeStamp().getDate();
        } catch (IOException ex) {
            return null;
        } finally {
            cliente.close();
        }
    }

    // ================================================================ billing

    @Override
    public byte[] getInformacoesCloud() throws SGPExeption {
        return bytes(dados.getInformacoesCloud());
    }

    @Override
    public String verifyCustomerPlan(int customerID) throws SQLException {
        return dados.getPlano();
    }

    // ================================================================ users, log

    @Override
    public String loginUsuario(String ds_login, String ds_senha) throws SQLException {
        return dados.loginUsuario(ds_login, ds_senha);
    }

    @Override
    public byte[] carregaUsuario(boolean tipo, Integer cd_usuario) throws SQLException {
        return bytes(dados.carregaUsuario(tipo, cd_usuario));
    }

    @Override
    public void alteraUsuario(byte[] usuario) throws SQLException {
        dados.alteraUsuario((Usuario) objeto(usuario));
    }

    @Override
    public void insereUsuario(byte[] usuario) throws SQLException {
        dados.insereUsuario((Usuario) objeto(usuario));
    }

    @Override
    public void insereLogSistema(byte[] log) throws SQLException {
        dados.insereLogSistema((Log) objeto(log));
    }

    @Override
    public byte[] buscaInfRelatorioLogSistema(Date dtIni, Date dtFim, Integer cdUsuario) throws SQLException {
        return bytes(dados.buscaLogs(dtIni, dtFim, cdUsuario));
    }

    // ================================================================ companies

    @Override
    public byte[] exibeEmpresa() throws SQLException {
        return bytes(dados.exibeEmpresa());
    }

    @Override
    public byte[] carregaEmpresa(Integer cd_empresa) throws SQLException {
        return bytes(dados.carregaEmpresa(cd_empresa));
    }

    @Override
    public byte[] carregaEmpregadores() throws SQLException {
        return bytes(dados.exibeEmpresa());
    }

    @Override
    public byte[] buscaInfRelatorioEmpresas() throws SQLException {
        return bytes(dados.exibeEmpresa());
    }

    @Override
    public void alteraEmpresa(byte[] empresa) throws SQLException {
        dados.alteraEmpresa((Empresa) objeto(empresa));
    }

    @Override
    public void insereEmpresa(byte[] empresa) throws SQLException {
        dados.insereEmpresa((Empresa) objeto(empresa));
    }

    @Override
    public void alteraFlagSuporte(byte[] empresa) throws SQLException {
        dados.alteraFlagSuporte((Empresa) objeto(empresa));
    }

    @Override
    public void alteraFormato(Integer cdEmpresa, String formato) throws SQLException {
        dados.alteraFormato(cdEmpresa, formato);
    }

    @Override
    public String carregaFormato(Integer cdEmpresa) throws SQLException {
        return dados.carregaFormato(cdEmpresa);
    }

    // ================================================================ positions, holidays

    @Override
    public byte[] carregaCargo() throws SQLException {
        return bytes(dados.carregaCargo());
    }

    @Override
    public byte[] buscaCargo(Integer cd_cargo) throws SQLException {
        return bytes(dados.buscaCargo(cd_cargo));
    }

    @Override
    public void alteraCargo(byte[] cargo) throws SQLException {
        dados.alteraCargo((Cargo) objeto(cargo));
    }

    @Override
    public void insereCargo(byte[] cargo) throws SQLException {
        dados.insereCargo((Cargo) objeto(cargo));
    }

    @Override
    public boolean excluiCargo(byte[] cargo) throws SQLException {
        return dados.excluiCargo((Cargo) objeto(cargo));
    }

    @Override
    public byte[] carregaFeriado(Integer cd_feriado, Integer cd_empresa) throws SQLException {
        return bytes(dados.carregaFeriado(cd_feriado, cd_empresa));
    }

    @Override
    public byte[] carregaFeriadoOrdenadoData(Integer cd_empresa) throws SQLException {
        return bytes(dados.carregaFeriadoOrdenadoData(cd_empresa));
    }

    @Override
    public void alteraFeriado(byte[] feriado, byte[] feriadoxFunc) throws SQLException {
        dados.alteraFeriado((Feriado) objeto(feriado), (List) objeto(feriadoxFunc));
    }

    @Override
    public void insereFeriado(Integer cd_empresa, byte[] feriado, byte[] feriadoxFunc) throws SQLException {
        dados.insereFeriado(cd_empresa, (Feriado) objeto(feriado), (List) objeto(feriadoxFunc));
    }

    @Override
    public void deleteFeriado(byte[] feriado) throws SQLException {
        dados.deleteFeriado((Feriado) objeto(feriado));
    }

    @Override
    public byte[] buscaFuncFeriado(Integer cd_feriado, Integer cd_empresa, boolean isFeriadoCadastrado) throws SQLException {
        return bytes(dados.buscaFuncFeriado(cd_feriado, cd_empresa, isFeriadoCadastrado));
    }

    // ================================================================ employees

    @Override
    public void alteraFuncionario(byte[] funcionario) throws SQLException, IOException {
        dados.alteraFuncionario((Funcionario) objeto(funcionario));
    }

    @Override
    public void insereFuncionario(byte[] funcionario, Integer cd_empresa) throws SQLException, IOException {
        dados.insereFuncionario((Funcionario) objeto(funcionario), cd_empresa);
    }

    @Override
    public boolean excluiFuncionario(byte[] funcionario) throws SQLException {
        return dados.excluiFuncionario((Funcionario) objeto(funcionario));
    }

    @Override
    public byte[] carregaFuncionario(Integer cd_funcionario) throws SQLException {
        return bytes(dados.carregaFuncionario(cd_funcionario));
    }

    @Override
    public byte[] buscaInfFuncionarioRelatorioFrequencia(Integer cd_funcionario) throws SQLException {
        return bytes(dados.carregaFuncionario(cd_funcionario));
    }

    @Override
    public byte[] buscaInfRelatorioFuncionarios(Integer cdFuncionario) throws SQLException {
        return bytes(dados.carregaFuncionario(cdFuncionario));
    }

    @Override
    public byte[] buscaBancoFuncionarios(Integer cd_empresa) throws SQLException {
        return bytes(dados.funcionariosDaEmpresa(cd_empresa));
    }

    /** The company's employees, each with his means on the collectors (whatever the reader). */
    @Override
    public byte[] buscaNmTodosFuncionario(Integer cd_empresa, int modeloReader, String serialReader, String origem) throws SQLException {
        return bytes(dados.funcionariosDaEmpresa(cd_empresa));
    }

    /** The company's employees with their means on the collectors. */
    @Override
    public byte[] buscaCotetoresMeiosByFuncionario(Integer cd_empregador) throws SQLException {
        return bytes(dados.funcionariosDaEmpresa(cd_empregador));
    }

    @Override
    public String buscaNmFuncionario(String pis, String serialRep) throws SQLException {
        return dados.buscaNmFuncionario(pis, serialRep);
    }

    @Override
    public void verificaMarcacaoPendente(String parPis) throws SQLException, IOException, ParseException {
        dados.verificaMarcacaoPendente(parPis);
    }

    @Override
    public boolean verificaHorista(Integer cdFuncionario) throws SQLException {
        return dados.verificaHorista(cdFuncionario);
    }

    @Override
    public void alteraBloqueioAcesso(int[] cdFuncionarios, Integer status) throws SQLException {
        dados.alteraBloqueioAcesso(cdFuncionarios, status);
    }

    @Override
    public void upFuncionarioCaixaSaida(byte[] funcionario) {
        dados.upFuncionarioCaixaSaida((Funcionario) objeto(funcionario));
    }

    // ================================================================ absences, justifications, messages

    @Override
    public byte[] carregaAfastamento(byte[] funcionario) throws SQLException {
        return bytes(dados.carregaAfastamento((Funcionario) objeto(funcionario)));
    }

    @Override
    public void excluiAfastamento(byte[] afastamento) throws SQLException {
        dados.excluiAfastamento((Afastamento) objeto(afastamento));
    }

    @Override
    public void insereAfastamento(byte[] afastamento) throws SQLException {
        dados.insereAfastamento((Afastamento) objeto(afastamento));
    }

    @Override
    public byte[] buscaAfastamento(Integer cd_funcionario, Date dt_marcacao) throws SQLException {
        return bytes(dados.buscaAfastamento(cd_funcionario, dt_marcacao));
    }

    @Override
    public byte[] listaAfastamentos(Integer cdFuncionario, Date dataInicial, Date dataFinal) throws SQLException {
        return bytes(dados.listaAfastamentos(cdFuncionario, dataInicial, dataFinal));
    }

    @Override
    public byte[] buscaInfRelatorioAfastamentos(Integer cdFuncionario) throws SQLException {
        return bytes(dados.listaAfastamentos(cdFuncionario, null, null));
    }

    @Override
    public byte[] carregaJustificativa() throws SQLException {
        return bytes(dados.carregaJustificativa());
    }

    @Override
    public void excluiJustificativa(byte[] justificativa) throws SQLException {
        dados.excluiJustificativa((Justificativa) objeto(justificativa));
    }

    @Override
    public void insereJustificativa(byte[] justificativa) throws SQLException {
        dados.insereJustificativa((Justificativa) objeto(justificativa));
    }

    @Override
    public void alteraJustificativa(byte[] justificativa) throws SQLException {
        dados.alteraJustificativa((Justificativa) objeto(justificativa));
    }

    @Override
    public byte[] carregaMensagem(Integer cd_funcionario) throws SQLException {
        return bytes(dados.carregaMensagem(cd_funcionario));
    }

    @Override
    public void insereMensagem(byte[] msg) throws SQLException {
        dados.insereMensagem((Mensagem) objeto(msg));
    }

    @Override
    public void excluiMensagem(byte[] msg) throws SQLException {
        dados.excluiMensagem((Mensagem) objeto(msg));
    }

    // ================================================================ parameters, shifts, schedules

    @Override
    public byte[] carregaParametros() throws SQLException {
        return bytes(dados.carregaParametros());
    }

    @Override
    public void alteraParametro(byte[] parametro) throws SQLException {
        dados.alteraParametro((Parametro) objeto(parametro));
    }

    @Override
    public void insereParametro(byte[] parametro) throws SQLException {
        dados.insereParametro((Parametro) objeto(parametro));
    }

    @Override
    public byte[] buscaParametros(Integer cd_parametro) throws SQLException {
        return bytes(dados.buscaParametros(cd_parametro));
    }

    @Override
    public byte[] carregaExpediente() throws SQLException {
        return bytes(dados.carregaExpediente());
    }

    @Override
    public void alteraExpediente(byte[] expediente) throws SQLException {
        dados.alteraExpediente((Expediente) objeto(expediente));
    }

    @Override
    public void insereExpediente(byte[] expediente) throws SQLException {
        dados.insereExpediente((Expediente) objeto(expediente));
    }

    @Override
    public void excluiExpediente(byte[] expediente) throws SGPExeption {
        dados.excluiExpediente((Expediente) objeto(expediente));
    }

    @Override
    public byte[] buscaExpediente(Integer cd_expediente) throws SQLException {
        return bytes(dados.buscaExpediente(cd_expediente));
    }

    @Override
    public void alteraPeriodo(byte[] periodo) throws SQLException {
        dados.alteraPeriodo((Periodo) objeto(periodo));
    }

    @Override
    public byte[] carregaPeriodo(Integer cd_jornada) throws SQLException {
        return bytes(dados.carregaPeriodo(cd_jornada));
    }

    @Override
    public byte[] carregaJornada(byte[] funcionario) throws SQLException {
        return bytes(dados.carregaJornada((Funcionario) objeto(funcionario)));
    }

    @Override
    public void insereJornada(byte[] jornada) throws SQLException {
        dados.insereJornada((Jornada) objeto(jornada));
    }

    @Override
    public void excluiJornada(byte[] jornada) throws SQLException {
        dados.excluiJornada((Jornada) objeto(jornada));
    }

    @Override
    public byte[] carregaJornadaEspecial(byte[] funcionario) throws SQLException {
        return bytes(dados.carregaJornadaEspecial((Funcionario) objeto(funcionario)));
    }

    @Override
    public void insereJornadaEspecial(byte[] jornada) throws SQLException {
        dados.insereJornadaEspecial((JornadaEspecial) objeto(jornada));
    }

    @Override
    public void excluiJornadaEspecial(byte[] jornada) throws SQLException {
        dados.excluiJornadaEspecial((JornadaEspecial) objeto(jornada));
    }

    @Override
    public byte[] verificaJornada(Integer cd_funcionario, Date dt_marcacao) throws SQLException {
        return bytes(dados.verificaJornada(cd_funcionario, dt_marcacao));
    }

    @Override
    public byte[] verificaJornadaEspecial(Integer cdFuncionario, Date dtMarcacao) throws SQLException {
        return bytes(dados.verificaJornadaEspecial(cdFuncionario, dtMarcacao));
    }

    /** Callers (VerificaMarcacao, VerificaPeriodo) pass the employee's code, not a schedule's. */
    @Override
    public byte[] buscaPeriodos(Date dt_marcacao, Integer cd_jornada) throws SQLException {
        return bytes(dados.buscaPeriodos(dt_marcacao, cd_jornada));
    }

    /** Callers pass the employee's code, as for buscaPeriodos. */
    @Override
    public byte[] buscaPeriodosJornadaEspecial(Date dtMarcacao, Integer cdJornada) throws SQLException {
        return bytes(dados.buscaPeriodosJornadaEspecial(dtMarcacao, cdJornada));
    }

    @Override
    public byte[] listaJornadas(Integer cdFuncionario, Date dataInicial, Date dataFinal) throws SQLException {
        return bytes(dados.listaJornadas(cdFuncionario, dataInicial, dataFinal));
    }

    @Override
    public byte[] listaJornadasEspecificas(Integer cdFuncionario, Date dataInicial, Date dataFinal) throws SQLException {
        return bytes(dados.listaJornadasEspecificas(cdFuncionario, dataInicial, dataFinal));
    }

    @Override
    public byte[] buscaInfRelatorioJornadas(Integer cdFuncionario) throws SQLException {
        return bytes(dados.listaJornadas(cdFuncionario, null, null));
    }

    @Override
    public byte[] buscaInfRelatorioJornadasEspecificicas(Integer cdFuncionario, Date dtInicial, Date dtFinal) throws SQLException {
        return bytes(dados.listaJornadasEspecificas(cdFuncionario, dtInicial, dtFinal));
    }

    // ================================================================ collectors

    @Override
    public byte[] carregaColetor() throws SQLException {
        return bytes(dados.carregaColetor());
    }

    @Override
    public byte[] buscaColetor(String serial) throws SQLException {
        return bytes(dados.buscaColetor(serial));
    }

    @Override
    public void insereColetor(byte[] coletor) throws SQLException {
        dados.insereColetor((Coletor) objeto(coletor));
    }

    @Override
    public void atualizaConfColetor(byte[] coletor, boolean tipoUpdate) throws SQLException {
        dados.atualizaConfColetor((Coletor) objeto(coletor), tipoUpdate);
    }

    @Override
    public void alteraColetor(byte[] coletor) throws SQLException {
        dados.alteraColetor((Coletor) objeto(coletor));
    }

    @Override
    public boolean excluiColetor(Integer cd_coletor) throws SQLException {
        return dados.excluiColetor(cd_coletor);
    }

    @Override
    public boolean verificaDataUltConexao() throws SQLException {
        return dados.verificaDataUltConexao();
    }

    @Override
    public void atualizaDataUltConexao(Integer cd_coletor) throws SQLException {
        dados.atualizaDataUltConexao(cd_coletor);
    }

    @Override
    public void alteraStatusColetor(Integer cd_coletor, Integer status) throws SQLException {
        dados.alteraStatusColetor(cd_coletor, status);
    }

    @Override
    public void atualizaFusoREP(String dsSerial, String dsFuso) throws SQLException {
        dados.atualizaFusoREP(dsSerial, dsFuso);
    }

    @Override
    public void alteraFlagHorarioVerao(String dsStatus, String dsSerial) throws SQLException {
        dados.alteraFlagHorarioVerao(dsStatus, dsSerial);
    }

    @Override
    public void alteraDatasHorarioVerao(Date dtInicio, Date dtFim, String dsSerial) throws SQLException {
        dados.alteraDatasHorarioVerao(dtInicio, dtFim, dsSerial);
    }

    @Override
    public Calendar[] buscaDatasHorariOVerao() {
        return dados.buscaDatasHorarioVerao();
    }

    @Override
    public byte[] buscaColetoresConectados() throws SQLException {
        return bytes(dados.reps.coletoresConectados());
    }

    @Override
    public byte[] carregalistaEquipRede(Integer codEmpresa) {
        return bytes(dados.carregalistaEquipRede(codEmpresa));
    }

    @Override
    public byte[] buscaFuncPermitidosRep(Integer cdRep) throws SQLException {
        return bytes(dados.buscaFuncPermitidosRep(cdRep));
    }

    @Override
    public void alteraFuncPermitidoRep(Integer cd_funcionario, Integer cd_coletor, Integer status) throws SQLException {
        dados.alteraFuncPermitidoRep(cd_funcionario, cd_coletor, status);
    }

    @Override
    public void removePermissaoFuncREP(Integer cd_coletor) throws SQLException {
        dados.removePermissaoFuncREP(cd_coletor);
    }

    @Override
    public byte[] buscaRepsFuncCad(Integer cd_funcionario) throws SQLException {
        return bytes(dados.coletoresDoFuncionario(cd_funcionario));
    }

    @Override
    public byte[] getRepsFuncCad(Integer cd_funcionario) throws SQLException {
        return bytes(dados.coletoresDoFuncionario(cd_funcionario));
    }

    @Override
    public byte[] carregaTodosRepsFunc(Integer cdFunc) throws SQLException {
        return bytes(dados.coletoresDoFuncionario(cdFunc));
    }

    @Override
    public byte[] buscaFuncCadREP(byte[] listaFunc) throws SQLException {
        return bytes(dados.buscaFuncCadREP((List) objeto(listaFunc)));
    }

    @Override
    public byte[] carregaTodosMeiosFunc(Integer cdFunc) throws SQLException {
        return bytes(dados.carregaTodosMeiosFunc(cdFunc));
    }

    // ================================================================ outbox

    @Override
    public byte[] buscaCaixaSaida(String dsRep) throws SQLException {
        return bytes(dados.buscaCaixaSaida(dsRep));
    }

    @Override
    public void limpaCaixaSaida(String dsSerial) throws SGPExeption {
        dados.limpaCaixaSaida(dsSerial);
    }

    @Override
    public void addEmpresaCaixaSaida(byte[] empresa, String dsRep) {
        dados.addEmpresaCaixaSaida((Empresa) objeto(empresa), dsRep);
    }

    /** PontoALLGerenciamento passes (company, REP serial, reader kind, id, PIS, finger). */
    @Override
    public void remDigitalCaixaSaida(Integer cd_coletor, String ds_pis, String dsSerialRep, int nr_id, String dsRep, int nr_dedo) {
        dados.remDigitalCaixaSaida(ds_pis, nr_id, dsRep, nr_dedo);
    }

    // ================================================================ cards, fingerprint ids

    @Override
    public byte[] buscaTagDisponivel() throws SQLException {
        return bytes(dados.buscaTagDisponivel());
    }

    /** Callers pass the company's code ("A": every kind of card). */
    @Override
    public byte[] carregaCartoes(Integer cd_funcionario, String tipo) throws SQLException {
        return bytes(dados.carregaCartoes(cd_funcionario, tipo));
    }

    @Override
    public void insereCartao(Integer cd_funcionario, String tag, String tipo_cartao, int cd_coletor) throws SQLException {
        dados.insereCartao(cd_funcionario, tag, tipo_cartao, cd_coletor);
    }

    @Override
    public void removeCartao(Integer cd_funcionario, Integer cd_coletor, String tag) throws SQLException {
        dados.removeCartao(cd_funcionario, cd_coletor, tag);
    }

    @Override
    public void removeCartoesColetor(Integer cd_coletor) throws SQLException {
        dados.removeCartoesColetor(cd_coletor);
    }

    @Override
    public void excluiTag(String tag) throws SQLException {
        dados.excluiTag(tag);
    }

    @Override
    public byte[] buscaTodosCartoesRep(int pCdColetor, String tipoCartao) throws SQLException {
        return bytes(dados.buscaTodosCartoesRep(pCdColetor, tipoCartao));
    }

    @Override
    public byte[] buscaCartoes(byte[] funcionarios, String origem, int cdrep) throws SQLException {
        return bytes(dados.buscaCartoes((List) objeto(funcionarios), origem, cdrep));
    }

    @Override
    public byte[] buscaId(byte[] funcionarios, String origem) throws SQLException {
        return bytes(dados.buscaId((List) objeto(funcionarios), origem));
    }

    @Override
    public void cadastraId(Integer cd_funcionario, Integer id, String tipoDedo, String origem) throws SQLException {
        dados.cadastraId(cd_funcionario, id, tipoDedo, origem);
    }

    @Override
    public void atualizaTemplate(Integer nr_id, Integer cd_templateBio, String valor_Template, String origem) throws SQLException {
        dados.atualizaTemplate(nr_id, cd_templateBio, valor_Template, origem);
    }

    @Override
    public void excluiId(Integer cd_funcionario, Integer cd_empregador, String origem) throws SQLException {
        dados.excluiId(cd_funcionario, cd_empregador, origem);
    }

    @Override
    public void remDigitalBanco(int nr_id, Integer cdFunc, Integer cdRep, String dsTipoBio) throws SGPExeption {
        dados.remDigitalBanco(nr_id, cdFunc, cdRep, dsTipoBio);
    }

    @Override
    public void remDigitalFuncionario(Integer cdFunc) throws SGPExeption {
        dados.remDigitalFuncionario(cdFunc);
    }

    /** PontoALLGerenciamento passes (employee, collector). */
    @Override
    public void remSenhaBanco(Integer cd_coletor, Integer cd_funcionario) throws SQLException {
        dados.remSenhaBanco(cd_coletor, cd_funcionario);
    }

    // ================================================================ DWL files

    /** Writes the employees' "PIS;name" lines to that file of this machine (first line: version). */
    @Override
    public boolean gravaArquivoDwl(int[] funcionarios, String path, String versao, String cdFencaD) {
        if (path == null || funcionarios == null) {
            return false;
        }
        StringBuilder texto = new StringBuilder();
        texto.append(versao == null ? "" : versao).append('\n');
        for (int cd : funcionarios) {
            Funcionario funcionario = dados.carregaFuncionario(cd);
            if (funcionario != null) {
                texto.append(funcionario.getDsPis()).append(';').append(funcionario.getNmFuncionario()).append('\n');
            }
        }
        try {
            Files.write(new File(path).toPath(), texto.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /** The lines of that file of this machine (an empty list when it can't be read). */
    @Override
    public byte[] buscaDwl(String ds_path) {
        ArrayList<String> linhas = new ArrayList<String>();
        if (ds_path != null) {
            try {
                linhas.addAll(Files.readAllLines(new File(ds_path).toPath(), StandardCharsets.UTF_8));
            } catch (IOException ex) {
                // nothing to read
            }
        }
        return bytes(linhas);
    }

    @Override
    public String carregaDwl(File file) {
        if (file == null) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            return null;
        }
    }

    // ================================================================ punches

    @Override
    public byte[] carregaCorrecaoMarcacoes(Integer cd_Funcionario, Date dtMarcacao) throws SQLException {
        return bytes(dados.carregaCorrecaoMarcacoes(cd_Funcionario, dtMarcacao));
    }

    @Override
    public byte[] carregaCorrecaoMarcacoesMensal(Integer cdFuncionario, Date dtMarcacao) throws SQLException {
        return bytes(dados.carregaCorrecaoMarcacoesMensal(cdFuncionario, dtMarcacao));
    }

    @Override
    public byte[] verificaMarcacoesMensal(Integer mes, Integer cdFuncionario) {
        return bytes(dados.verificaMarcacoesMensal(mes, cdFuncionario));
    }

    @Override
    public void alteraMarcacao(byte[] marcacao) throws SQLException {
        dados.alteraMarcacao((Marcacao) objeto(marcacao));
    }

    @Override
    public void excluiMarcacao(byte[] marcacao) throws SQLException {
        dados.excluiMarcacao((Marcacao) objeto(marcacao));
    }

    @Override
    public boolean insereMarcacaoPis(String dsPis, Date dt_marcacao, String ds_NSR, String ds_serialRep) throws SQLException {
        return dados.insereMarcacaoPis(dsPis, dt_marcacao, ds_NSR, ds_serialRep);
    }

    @Override
    public void insereMarcacao(byte[] marcacao, Integer cd_status_nome_coletor) throws SQLException {
        dados.insereMarcacao((Marcacao) objeto(marcacao), cd_status_nome_coletor);
    }

    @Override
    public boolean insereMarcacoesPontoAll(byte[] marcacoes, String serialRep) throws SQLException {
        return dados.insereMarcacoesPontoAll((List) objeto(marcacoes), serialRep);
    }

    @Override
    public byte[] listaMarcacoesAFD(String dsSerialRep, Date dtIni, Date dtFim) throws SQLException {
        return bytes(dados.listaMarcacoesAFD(dsSerialRep, dtIni, dtFim));
    }

    @Override
    public byte[] buscaMarcacoesRelatorioFrequencia(Integer cdFuncionario, Date dtInicio, Date dtFim) throws SQLException {
        return bytes(dados.marcacoesDoFuncionario(cdFuncionario, dtInicio, dtFim, false));
    }

    @Override
    public byte[] buscaMarcacoesRelatorioFrequenciaEspelhoDePonto(Integer cdFuncionario, Date dtInicio, Date dtFim) throws SQLException {
        return bytes(dados.marcacoesDoFuncionario(cdFuncionario, dtInicio, dtFim, false));
    }

    @Override
    public void desconsiderarMarcacao(byte[] m) throws SQLException {
        dados.desconsiderarMarcacao((Marcacao) objeto(m), true);
    }

    @Override
    public void considerarMarcacao(byte[] m) throws SQLException {
        dados.desconsiderarMarcacao((Marcacao) objeto(m), false);
    }

    @Override
    public void inverterMarcacao(byte[] m) throws SQLException {
        dados.inverterMarcacao((Marcacao) objeto(m));
    }

    // ================================================================ hour bank

    @Override
    public byte[] buscaTodosPagamentos(Integer cd_funcionario) throws SQLException {
        return bytes(dados.entradasBancoHoras(cd_funcionario, null, null));
    }

    @Override
    public byte[] buscaPagamento(Integer cd_funcionario, Date dt_inicio, Date dt_fim) throws SQLException {
        return bytes(dados.buscaPagamento(cd_funcionario, dt_inicio, dt_fim));
    }

    @Override
    public void excluiPagamento(Integer cd_banco_horas) throws SQLException {
        dados.excluiBancoHoras(cd_banco_horas);
    }

    @Override
    public void inserePagamento(byte[] banco) throws SQLException {
        dados.inserePagamento((BancoHoras) objeto(banco));
    }

    /** CadastroBancoHoras passes the entry's code. */
    @Override
    public void excluiInventario(Integer cd_afastamento) throws SQLException {
        dados.excluiBancoHoras(cd_afastamento);
    }

    @Override
    public byte[] buscaTodosInventario(Integer cd_funcionario) throws SQLException {
        return bytes(dados.buscaTodosInventario(cd_funcionario));
    }

    @Override
    public byte[] buscaInventario(Integer cd_funcionario) throws SQLException {
        return bytes(dados.buscaInventario(cd_funcionario));
    }

    @Override
    public void alteraBancoHoras(Integer cd_funcionario, double dBH) throws SQLException {
        dados.alteraBancoHoras(cd_funcionario, dBH);
    }

    @Override
    public double buscaBancoHoras(Integer cd_funcionario) throws SQLException {
        return dados.buscaBancoHoras(cd_funcionario);
    }

    @Override
    public Date buscaDataUltFechamento(Integer cd_funcionario) throws SQLException {
        return dados.buscaDataUltFechamento(cd_funcionario);
    }

    @Override
    public double buscaBancoDeHorasAnterior(Integer cd_funcionario) throws SQLException {
        return dados.buscaBancoDeHorasAnterior(cd_funcionario);
    }

    @Override
    public byte[] verificaDataUltFechamento(int cd_funcionario, Date dtAlteracao) throws SQLException {
        return bytes(dados.verificaDataUltFechamento(cd_funcionario, dtAlteracao));
    }

    @Override
    public boolean fechamentoBancodeHoras() {
        return dados.fechamentoBancodeHoras();
    }

    @Override
    public void alteraDataValorUltFechamento(Integer cdFuncionario, Date data, double saldo) throws SQLException {
        dados.alteraDataValorUltFechamento(cdFuncionario, data, saldo);
    }

    // ================================================================ reports

    private byte[] relatorio(Integer cdUsuario, int codigo, java.util.concurrent.Callable<Object> geracao) {
        dados.inicioRelatorio(cdUsuario, codigo);
        try {
            return bytes(geracao.call());
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        } finally {
            dados.fimRelatorio(cdUsuario, codigo);
        }
    }

    @Override
    public byte[] relatorioFrequencia1(final Integer cdEmpresa, byte[] funcListIn, final Date dtInicio, final Date dtFim, Integer cdUsuario,
            final boolean exibirExpediente, final boolean exibirOcorr, final boolean exibirHorasExtrasETotais, boolean usarLayout8Marcacoes) {
        final List lista = objeto(funcListIn);
        return relatorio(cdUsuario, REL_FREQUENCIA, () -> relatorios.frequencia("Relatório de Frequência", cdEmpresa, lista, dtInicio, dtFim,
                exibirExpediente, exibirOcorr, exibirHorasExtrasETotais));
    }

    @Override
    public byte[] relatorioFrequencia2(final Integer cdEmpresa, byte[] funcListIn, final Date dtInicio, final Date dtFim, Integer cdUsuario,
            final boolean exibirExpediente, final boolean exibirOcorr) {
        final List lista = objeto(funcListIn);
        return relatorio(cdUsuario, REL_FREQUENCIA, () -> relatorios.frequencia("Relatório de Frequência - Modelo 2", cdEmpresa, lista, dtInicio, dtFim,
                exibirExpediente, exibirOcorr, true));
    }

    @Override
    public byte[] relatorioFrequencia3(final Integer cdEmpresa, byte[] funcListIn, final Date dtInicio, final Date dtFim, Integer cdUsuario,
            final boolean exibirExpediente, final boolean exibirOcorr) {
        final List lista = objeto(funcListIn);
        return relatorio(cdUsuario, REL_FREQUENCIA, () -> relatorios.frequencia("Relatório de Frequência - Modelo 3", cdEmpresa, lista, dtInicio, dtFim,
                exibirExpediente, exibirOcorr, true));
    }

    @Override
    public byte[] relatorioEspelhoDePonto(final Integer cdEmpresa, byte[] funcionariosSelecionados, final Date dtInicio, final Date dtFim, Integer cdUsuario) {
        final List lista = objeto(funcionariosSelecionados);
        return relatorio(cdUsuario, REL_FREQUENCIA, () -> relatorios.frequencia("Espelho de Ponto", cdEmpresa, lista, dtInicio, dtFim, true, true, true));
    }

    @Override
    public byte[] relatorioFaltas(final Integer cdEmpresa, byte[] listaFuncionarios, final Date dtInicio, final Date dtFim, Integer cdUsuario) {
        final List lista = objeto(listaFuncionarios);
        return relatorio(cdUsuario, REL_FALTAS, () -> relatorios.faltas(cdEmpresa, lista, dtInicio, dtFim));
    }

    @Override
    public byte[] relatorioHorasExtras(final Integer cdEmpresa, byte[] listaFuncionarios, final Date dtInicio, final Date dtFim, Integer cdUsuario) {
        final List lista = objeto(listaFuncionarios);
        return relatorio(cdUsuario, REL_HORAS_EXTRAS, () -> relatorios.horasExtras(cdEmpresa, lista, dtInicio, dtFim));
    }

    @Override
    public byte[] relatorioErroMarcacao(final Integer cdEmpresa, byte[] funcionarios, final Date dtInicio, final Date dtFim, Integer cdUsuario) {
        final List lista = objeto(funcionarios);
        return relatorio(cdUsuario, REL_ERRO_MARCACAO, () -> relatorios.erroMarcacao(cdEmpresa, lista, dtInicio, dtFim));
    }

    @Override
    public byte[] relatorioBancoDeHoras(final Integer cdEmpresa, byte[] listaFuncionarios, Integer cdUsuario) {
        final List lista = objeto(listaFuncionarios);
        return relatorio(cdUsuario, REL_BANCO_HORAS, () -> relatorios.bancoDeHoras(cdEmpresa, lista));
    }

    @Override
    public byte[] relatorioAfastamentos(byte[] listaFuncionarios, Integer cdUsuario) {
        final List lista = objeto(listaFuncionarios);
        return relatorio(cdUsuario, REL_OUTROS, () -> relatorios.afastamentos(lista));
    }

    @Override
    public byte[] relatorioExpedientes(Integer cdUsuario) {
        return relatorio(cdUsuario, REL_OUTROS, () -> relatorios.expedientes());
    }

    @Override
    public byte[] relatorioFuncionarios(final boolean exibirCadastroInativo, byte[] listaFuncionarios, Integer cdUsuario) {
        final List lista = objeto(listaFuncionarios);
        return relatorio(cdUsuario, REL_OUTROS, () -> relatorios.funcionarios(exibirCadastroInativo, lista));
    }

    @Override
    public byte[] relatorioJornadas(byte[] listaFuncionarios, final boolean exibirTipoJornada, Integer cdUsuario) {
        final List lista = objeto(listaFuncionarios);
        return relatorio(cdUsuario, REL_OUTROS, () -> relatorios.jornadas(lista, exibirTipoJornada));
    }

    @Override
    public byte[] relatorioJornadasEspecificas(byte[] listaFuncionarios, final Date dataInicial, final Date dataFinal, Integer cdUsuario, final boolean flagEspecifica) {
        final List lista = objeto(listaFuncionarios);
        return relatorio(cdUsuario, REL_OUTROS, () -> relatorios.jornadasEspecificas(lista, dataInicial, dataFinal, flagEspecifica));
    }

    @Override
    public byte[] relatorioLogSistema(byte[] listaUsuarios, final Date dataInicial, final Date dataFinal, Integer cdUsuario) {
        final List lista = objeto(listaUsuarios);
        return relatorio(cdUsuario, REL_OUTROS, () -> relatorios.logSistema(lista, dataInicial, dataFinal));
    }

    @Override
    public boolean cancelarExecucaoRelatorios(Integer cdUsuario, Integer cdRelatorio) {
        return dados.cancelarExecucaoRelatorios(cdUsuario, cdRelatorio);
    }

    // ================================================================ fiscal files

    @Override
    public String arquivoAFD(Integer cdEmpresa, Date dtInicio, Date dtFim, String DsSerialRep) {
        return arquivos.afd(cdEmpresa, dtInicio, dtFim, DsSerialRep);
    }

    @Override
    public String arquivoAFDT(Integer cdEmpresa, byte[] funcionarios, Date dtInicio, Date dtFim, Integer cdUsuario) {
        return arquivos.afdt(cdEmpresa, (List) objeto(funcionarios), dtInicio, dtFim);
    }

    @Override
    public String arquivoACJEF(Integer cdEmpresa, byte[] funcionarios, Date dtInicio, Date dtFim, Integer cdUsuario) {
        return arquivos.acjef(cdEmpresa, (List) objeto(funcionarios), dtInicio, dtFim);
    }

    /**
     * The AEJ text; the stand-in holds no signing certificate, so the signature it sends is
     * empty.
     */
    @Override
    public byte[] relatorioAEJ(Integer codigoEmpresa, byte[] listaFuncionarios, Date dataInicial, Date dataFinal, String fuso) throws SGPExeption {
        RelatorioAEJResponse resposta = new RelatorioAEJResponse();
        resposta.setConteudoRelatorio(arquivos.aej(codigoEmpresa, (List) objeto(listaFuncionarios), dataInicial, dataFinal, fuso).getBytes(StandardCharsets.UTF_8));
        resposta.setAssinaturaConteudoRelatorio(new byte[0]);
        return bytes(resposta);
    }

    /** tExportacaoFolha passes the user's code where conversor is and 1 where cdUsuario is. */
    @Override
    public String exportacaoFolha(byte[] listaFuncionarios, Integer cdEmpresa, Date dtInicio, Date dtFim, Integer conversor, Integer cdUsuario) {
        return arquivos.exportacaoFolha((List) objeto(listaFuncionarios), cdEmpresa, dtInicio, dtFim);
    }

    // ================================================================ REPs (simulated devices)

    @Override
    public String conectarRepRede(String dsSerialRep) throws SGPExeption {
        return dados.reps.conectarRepRede(dsSerialRep);
    }

    @Override
    public void desconectaRepRede(String sessionId) throws SGPExeption {
        dados.reps.desconectaRepRede(sessionId);
    }

    @Override
    public String getBioModel(String sessionId) throws CommandExeption, Exception {
        return dados.reps.getBioModel(sessionId);
    }

    @Override
    public byte[] buscaStatusDTO(String sessionId, int pCdColetor) throws SGPExeption {
        return bytes(dados.reps.buscaStatusDTO(sessionId));
    }

    @Override
    public void setRepHV(String sessionId, String dsRep, boolean atual, Date dtIni, Date dtFin) throws SGPExeption {
        dados.reps.setRepHV(sessionId, atual, dtIni, dtFin);
    }

    @Override
    public void setDataHoraRep(String sessionId, String dsRep, Date data) throws SGPExeption {
        dados.reps.setDataHoraRep(sessionId, data);
    }

    @Override
    public void setDataHoraRelogioAtomico(String sessionId, String dsRep) throws SGPExeption {
        dados.reps.setDataHoraRelogioAtomico(sessionId);
    }

    @Override
    public String enviaDigital(String sessionId, String dsRep, Integer cdFunc, String dsPis, int tpBio) throws SGPExeption {
        return dados.reps.enviaDigital(sessionId, cdFunc, dsPis);
    }

    /**
     * PontoALLGerenciamento passes (session, collector, company, employee, PIS, finger, reader
     * kind).
     */
    @Override
    public void cadDigital(String sessionId, Integer cdRep, Integer cdFunc, Integer nrId, String dsPis, String dsTemplate, String dsTipoBio) throws SGPExeption {
        dados.reps.cadDigital(sessionId, cdRep, nrId, dsPis, dsTemplate);
    }

    /** PontoALLGerenciamento passes (session, id, REP serial, PIS, finger). */
    @Override
    public void remDigital(String sessionId, int nr_id, String dsPis, String dsRep, String dsIdDefault) throws SGPExeption {
        dados.reps.remDigital(sessionId, nr_id);
    }

    /** PontoALLGerenciamento passes (session, employee, PIS, collector, card kind "O"/"R"). */
    @Override
    public void cadCartao(String sessionId, int cdFunc, String dsPis, int cdRep, String dsIdDefault) throws SGPExeption {
        dados.reps.cadCartao(sessionId, cdFunc, dsPis, cdRep, dsIdDefault);
    }

    /** PontoALLGerenciamento passes (session, card number, REP serial, PIS). */
    @Override
    public void remOptico(String sessionId, String dsPis, String dsRep, String dsIdDefault) throws SGPExeption {
        dados.reps.remCartao(sessionId, dsPis, dsIdDefault);
    }

    /** PontoALLGerenciamento passes (session, card number, REP serial, PIS). */
    @Override
    public void remRfid(String sessionId, String dsPis, String dsRep, String dsIdDefault) throws SGPExeption {
        dados.reps.remCartao(sessionId, dsPis, dsIdDefault);
    }

    /** PontoALLGerenciamento passes (session, REP serial, PIS). */
    @Override
    public void remSenha(String sessionId, String dsRep, String dsIdDefault) throws SGPExeption {
        dados.reps.remSenha(sessionId, dsIdDefault);
    }

    @Override
    public String cadMeios(String sessionId, CadMeiosDTO cadMeios) throws SGPExeption {
        return dados.reps.cadMeios(sessionId, cadMeios);
    }

    @Override
    public void remMeios(String sessionId, int tpBio, int cdColetor, String dsIdDefault, Integer cdFuncionario, String dsPis) throws SGPExeption {
        dados.reps.remMeios(sessionId, cdFuncionario, dsPis);
    }

    @Override
    public void cadFuncionario(String sessionId, String dsRep, Integer cdFuncionario, String dsPis, String dsNome) throws SGPExeption {
        dados.reps.cadFuncionario(sessionId, cdFuncionario, dsPis, dsNome);
    }

    @Override
    public void remFuncionario(String sessionId, String dsRep, Integer cdFuncionario, String dsPis) throws SGPExeption {
        dados.reps.remFuncionario(sessionId, cdFuncionario, dsPis);
    }

    @Override
    public void importarDadosEquipamento(String sessionId, String dsSerialRep, Integer cdEmpresa) throws SGPExeption {
        dados.reps.importarDadosEquipamento(sessionId, cdEmpresa);
    }

    /** Callers pass the collector's code as the third argument. */
    @Override
    public void limparEquipamento(String sessionId, String dsSerialRep, Integer cdFuncionario) throws SGPExeption {
        dados.reps.limparEquipamento(sessionId);
    }

    @Override
    public StatusProcesso getStatusProcesso(String sessionId) throws SGPExeption {
        return dados.reps.getStatusProcesso(sessionId);
    }

    @Override
    public String[] identCartao(String sessionId, String dsRep) throws SGPExeption {
        return dados.reps.identCartao(sessionId);
    }

    /** pTipoMemoria 1: every punch in the REP's memory; otherwise only the new ones. */
    @Override
    public Integer baixarMarcacoesPontoAll(String sessionId, String dsSerialRep, Integer cdEmpresa, Integer cdFuncionario, Integer pTipoMemoria) throws SGPExeption {
        String serial = dsSerialRep == null ? dados.reps.serialDe(sessionId) : dsSerialRep;
        dados.reps.serialDe(sessionId);
        return dados.reps.baixarMarcacoes(serial, cdFuncionario, pTipoMemoria != null && pTipoMemoria == 1);
    }

    /** True when some punch was downloaded (buscaTodos: the whole memory, else the new ones). */
    @Override
    public boolean baixarMarcacoesG3(String sessionId, String dsSerialRep, Integer cdEmpresa, boolean buscaTodos) throws SGPExeption {
        String serial = dsSerialRep == null ? dados.reps.serialDe(sessionId) : dsSerialRep;
        dados.reps.serialDe(sessionId);
        return dados.reps.baixarMarcacoes(serial, null, buscaTodos) > 0;
    }

    @Override
    public String baixarMarcacoesTodosReps(String sessionId, Integer cdEmpresa, Integer cdFuncionario, Integer pTipoMemoria, byte[] serialColetores) {
        return dados.reps.baixarMarcacoesTodosReps(cdFuncionario, pTipoMemoria != null && pTipoMemoria == 1, (List) objeto(serialColetores));
    }

    // ================================================================ mobile service

    @Override
    public byte[] getEmpregadorMobileService(String tipoIdentificador) throws SGPExeption {
        return bytes(dados.getEmpregadorMobileService(tipoIdentificador));
    }

    @Override
    public void ativarMobileService(String identificador) throws SGPExeption {
        dados.ativarMobileService(identificador);
    }

    @Override
    public void cancelarMobileService(byte[] empregador) throws SGPExeption {
        dados.cancelarMobileService((EmpregadorMobileDto) objeto(empregador));
    }

    @Override
    public byte[] atualizarEmpregadorMobileService(Long idEmpregadorMobile, byte[] empregador) throws SGPExeption {
        return bytes(dados.atualizarEmpregadorMobileService(idEmpregadorMobile, (EmpregadorMobileDto) objeto(empregador)));
    }

    @Override
    public void atualizarEmpregadorMobileServicePropriedadeTimezone(Long idEmpregadorMobile, Integer timezone) throws SGPExeption {
        dados.atualizarTimezone(idEmpregadorMobile, timezone);
    }

    @Override
    public byte[] listarColaboradoresMobileService(Long idEmpregadorMobile) throws SGPExeption {
        return bytes(dados.listarColaboradoresMobileService(idEmpregadorMobile));
    }

    @Override
    public byte[] criarUsuarioMobileService(byte[] usuario) throws SGPExeption {
        return bytes(dados.criarUsuarioMobileService((UsuarioMobileDto) objeto(usuario)));
    }

    @Override
    public void removerUsuarioMobileService(Long idEmpregadorMobile) throws SGPExeption {
        dados.removerUsuarioMobileService(idEmpregadorMobile);
    }

    @Override
    public byte[] buscarColaboradorMobileService(Long idEmpregadorMobile, String pis) throws SGPExeption {
        return bytes(dados.buscarColaboradorMobileService(idEmpregadorMobile, pis));
    }

    @Override
    public byte[] criarColaboradorMobileService(byte[] colaborador) throws SGPExeption {
        return bytes(dados.criarColaboradorMobileService((ColaboradorMobileDto) objeto(colaborador)));
    }

    @Override
    public byte[] atualizarColaboradorMobileService(byte[] colaborador) throws SGPExeption {
        return bytes(dados.atualizarColaboradorMobileService((ColaboradorMobileDto) objeto(colaborador)));
    }

    @Override
    public void bloquearColaboradorMobileService(Long idColaborador, Boolean desbloquear) throws SGPExeption {
        dados.bloquearColaboradorMobileService(idColaborador, desbloquear);
    }

    @Override
    public void removerColaboradorMobileService(Long idColaborador) throws SGPExeption {
        dados.removerColaboradorMobileService(idColaborador);
    }

    // ================================================================ web access of employees

    @Override
    public boolean allowEmployeeWeb(long cpf, boolean allow) throws SGPExeption {
        return dados.allowEmployeeWeb(cpf, allow);
    }

    @Override
    public boolean changeWebEmployeePassword(long cpf, String newPassword) throws SGPExeption {
        return dados.changeWebEmployeePassword(cpf, newPassword);
    }

    @Override
    public boolean isWebAllowed(long cpf) throws SGPExeption {
        return dados.isWebAllowed(cpf);
    }

    @Override
    public String queryWebPassword(long cpf) throws SGPExeption {
        return dados.queryWebPassword(cpf);
    }
}
