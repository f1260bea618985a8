package Interface.Cadastros.Ethernet.Interface;

import Comunicacao.SGPExeption;

import Interface.avisoConexao;

import Modelo.Coletor;
import Modelo.Funcionario;
import Modelo.FuncionarioTableModelGerenciaRep;
import Modelo.Log;

import device.model.CadMeiosDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

/**
 * Funcionarios da empresa na tela de gerenciamento de um REP. A coluna 0 diz se o funcionario
 * esta cadastrado no REP: marcar cadastra o funcionario no REP (e copia os meios escolhidos em
 * SelecionarMeio), desmarcar o remove.
 */
public class CadastroCartoesFuncBiometricoTableModel extends AbstractTableModel {

    private PontoALLGerenciamento pontoAll;
    private ConexaoWSImpl conexao;
    private int cdEmpresa;
    private Coletor coletor;
    private ArrayList listaFuncionarios = new ArrayList();
    private ArrayList listaFuncionariosTableModel = new ArrayList();
    private ArrayList listaPermissoes = new ArrayList();
    /**
     * Linha clicada por ultimo, reselecionada pela tela depois de cada recarga.
     */
    private int linhaTabelaFunc = 0;

    public CadastroCartoesFuncBiometricoTableModel(PontoALLGerenciamento pontoAll, ConexaoWSImpl conexao, int cdEmpresa, Coletor coletor) {
        this.pontoAll = pontoAll;
        this.conexao = conexao;
        this.cdEmpresa = cdEmpresa;
        this.coletor = coletor;
    }

    /**
     * Recarrega os funcionarios ("A" somente ativos, "T" todos), os cadastrados neste REP e os
     * REPs de cada um, e reconfigura a tabela.
     */
    public void carregaFuncionarios(JTable tabela, String status) {
        listaFuncionarios.clear();
        listaFuncionariosTableModel.clear();
        try {
            listaPermissoes = conexao.buscaFuncPermitidosRep(coletor.getCdColetor());

            // Funcionarios cadastrados em cada REP da empresa, para a coluna dos REPs
            ArrayList coletores = conexao.carregaColetor();
            ArrayList permitidosPorRep = new ArrayList();
            for (int i = 0; i < coletores.size(); i++) {
                Coletor c = (Coletor) coletores.get(i);
                permitidosPorRep.add(c.getCdEmpresa() == cdEmpresa ? conexao.buscaFuncPermitidosRep(c.getCdColetor()) : new ArrayList());
            }

            ArrayList lista = conexao.buscaNmTodosFuncionario(cdEmpresa, Integer.parseInt(coletor.getDsMarca()), coletor.getDsSerialRep(), "REP");
            for (int i = 0; i < lista.size(); i++) {
                Funcionario f = (Funcionario) lista.get(i);
                if (status.equals("T") || f.getStFuncionario().equalsIgnoreCase("A")) {
                    FuncionarioTableModelGerenciaRep linha = new FuncionarioTableModelGerenciaRep(f);
                    linha.setPermitido(contem(listaPermissoes, f.getCdFuncionario()));
                    for (int k = 0; k < coletores.size(); k++) {
                        if (contem((ArrayList) permitidosPorRep.get(k), f.getCdFuncionario())) {
                            linha.getListaDeReps().add(((Coletor) coletores.get(k)).getDsSerialRep());
                        }
                    }
                    listaFuncionarios.add(f);
                    listaFuncionariosTableModel.add(linha);
                }
            }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(pontoAll.getPrincipal());
        } catch (SQLException ex) {
            Logger.getLogger(CadastroCartoesFuncBiometricoTableModel.class.getName()).log(Level.SEVERE, null, ex);
        }
        fireTableDataChanged();
        pontoAll.confTableFuncionario();
    }

    private boolean contem(ArrayList codigos, int cdFuncionario) {
        for (int i = 0; i < codigos.size(); i++) {
            if (Integer.parseInt(codigos.get(i).toString()) == cdFuncionario) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cadastra (marcado) ou remove (desmarcado) o funcionario da linha no REP.
     */
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        Funcionario f = (Funcionario) listaFuncionarios.get(rowIndex);
        boolean cadastrar = (Boolean) aValue;
        Log log = new Log();
        try {
            pontoAll.session.reiniciaHr();
            if (cadastrar) {
                conexao.cadFuncionario(pontoAll.sessionId, coletor.getDsSerialRep(), f.getCdFuncionario(), f.getDsPis(), f.getNmFuncionario());
                conexao.alteraFuncPermitidoRep(f.getCdFuncionario(), coletor.getCdColetor(), 1);
                log.setDsLog("Funcionário \"" + f.getNmFuncionario() + "\" cadastrado no REP " + coletor.getDsSerialRep());

                // Meios que o funcionario tem em outros REPs a copiar para este
                SelecionarMeio selecionarMeio = new SelecionarMeio(null, true, f, coletor);
                if (selecionarMeio.isOK()) {
                    CadMeiosDTO cadMeios = new CadMeiosDTO();
                    cadMeios.setCdColetor(coletor.getCdColetor());
                    cadMeios.setCdFuncionario(f.getCdFuncionario());
                    cadMeios.setDsPis(f.getDsPis());
                    cadMeios.setDsSenha(selecionarMeio.getSenha());
                    cadMeios.setDsOptico(selecionarMeio.getOptico());
                    cadMeios.setDsRfid(selecionarMeio.getRfid());
                    conexao.cadMeios(pontoAll.sessionId, cadMeios);
                }
            } else {
                conexao.remFuncionario(pontoAll.sessionId, coletor.getDsSerialRep(), f.getCdFuncionario(), f.getDsPis());
                conexao.alteraFuncPermitidoRep(f.getCdFuncionario(), coletor.getCdColetor(), 0);
                log.setDsLog("Funcionário \"" + f.getNmFuncionario() + "\" removido do REP " + coletor.getDsSerialRep());
            }
            log.setCdUsuario(pontoAll.getPrincipal().getCdUsuarioAtual());
            conexao.insereLogSistema(log);
        } catch (SGPExeption ex) {
            JOptionPane.showMessageDialog(pontoAll.getPrincipal(), "Não foi possível alterar o cadastro do funcionário no REP!\n" + ex.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(pontoAll.getPrincipal());
        } catch (SQLException ex) {
            Logger.getLogger(CadastroCartoesFuncBiometricoTableModel.class.getName()).log(Level.SEVERE, null, ex);
        }
        pontoAll.carregaTabelaFunc();
        pontoAll.atualizaTelaStatus(true);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnIndex == 0;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return columnIndex == 0 ? Boolean.class : String.class;
    }

    @Override
    public int getRowCount() {
        return listaFuncionariosTableModel.size();
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        FuncionarioTableModelGerenciaRep linha = (FuncionarioTableModelGerenciaRep) listaFuncionariosTableModel.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return linha.isPermitido();
            case 1:
                return linha.getFuncionario().getNmFuncionario();
            case 2:
                // Ultimos 7 digitos do serial de cada REP, um por linha
                String reps = "<html>";
                for (int i = 0; i < linha.getListaDeReps().size(); i++) {
                    String serial = linha.getListaDeReps().get(i).toString();
                    reps += (i > 0 ? "<br>" : "") + serial.substring(Math.max(0, serial.length() - 7));
                }
                return reps + "</html>";
            default:
                return linha.getFuncionario().getStFuncionario().equalsIgnoreCase("A") ? "Ativo" : "Inativo";
        }
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return "";
            case 1:
                return "Funcionário";
            case 2:
                return "REPs";
            default:
                return "Situação";
        }
    }

    public ArrayList getListaFuncionarios() {
        return listaFuncionarios;
    }

    public ArrayList getListaFuncionariosTableModel() {
        return listaFuncionariosTableModel;
    }

    public ArrayList getListaPermissoes() {
        return listaPermissoes;
    }

    public int getLinhaTabelaFunc() {
        return linhaTabelaFunc;
    }

    public void setLinhaTabelaFunc(int linhaTabelaFunc) {
        this.linhaTabelaFunc = linhaTabelaFunc;
    }
}
