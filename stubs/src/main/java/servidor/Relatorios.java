/*
 * Part of the SGP server stand-in (see ServidorSGP): the reports the client shows in
 * JasperViewer. Every report shares one plain layout built in code (title, subtitle, column
 * headers, rows of text, page number), compiled once per column count; each report's rows are
 * computed from the stored data as its name says.
 */
package servidor;

import Modelo.Afastamento;
import Modelo.BancoHoras;
import Modelo.Cargo;
import Modelo.Empresa;
import Modelo.Expediente;
import Modelo.Funcionario;
import Modelo.Jornada;
import Modelo.JornadaEspecial;
import Modelo.Parametro;
import Modelo.Periodo;
import Modelo.Usuario;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalTextAlignEnum;
import net.sf.jasperreports.engine.type.ModeEnum;
import net.sf.jasperreports.engine.type.OrientationEnum;
import net.sf.jasperreports.engine.type.TextAdjustEnum;
import net.sf.jasperreports.engine.type.WhenNoDataTypeEnum;

/**
 * Each report method turns the stored data, read through Dados and the per-instance Apuracao, into
 * one String array per row, then hands title, headers and rows to gera. gera fills the layout for
 * headers.length columns, which layout compiles on first use and keeps in the static synchronized
 * map. Headers become parameters h0..hN and cells become fields c0..cN. A row shorter than the
 * headers leaves its last cells blank, and cells past the header count are dropped. semLinhas
 * compares the row count with the count taken before each employee's loop, so that count must be
 * read first.
 */
class Relatorios {

    private static final int LARGURA_PAGINA = 842;
    private static final int ALTURA_PAGINA = 595;
    private static final int MARGEM = 20;
    private static final Map<Integer, JasperReport> LAYOUTS = new HashMap<Integer, JasperReport>();

    private final Dados dados;
    private final Apuracao apuracao;
    private final SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
    private final SimpleDateFormat formatoDataHora = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    private final SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm");
    private final SimpleDateFormat formatoDiaSemana = new SimpleDateFormat("EEE", new java.util.Locale("pt", "BR"));

    Relatorios(Dados dados) {
        this.dados = dados;
        this.apuracao = new Apuracao(dados);
    }

    // ---------------------------------------------------------------- the shared layout

    /** The compiled layout for that many columns. */
    private static synchronized JasperReport layout(int colunas) throws JRException {
        JasperReport relatorio = LAYOUTS.get(colunas);
        if (relatorio != null) {
            return relatorio;
        }
        int largura = LARGURA_PAGINA - 2 * MARGEM;
        JasperDesign desenho = new JasperDesign();
        desenho.setName("relatorio" + colunas);
        desenho.setPageWidth(LARGURA_PAGINA);
        desenho.setPageHeight(ALTURA_PAGINA);
        desenho.setOrientation(OrientationEnum.LANDSCAPE);
        desenho.setColumnWidth(largura);
        desenho.setLeftMargin(MARGEM);
        desenho.setRightMargin(MARGEM);
        desenho.setTopMargin(MARGEM);
        desenho.setBottomMargin(MARGEM);
        desenho.setWhenNoDataType(WhenNoDataTypeEnum.ALL_SECTIONS_NO_DETAIL);

        parametro(desenho, "titulo");
        parametro(desenho, "subtitulo");
        for (int i = 0; i < colunas; i++) {
            parametro(desenho, "h" + i);
            JRDesignField campo = new JRDesignField();
            campo.setName("c" + i);
            campo.setValueClass(String.class);
            desenho.addField(campo);
        }

        JRDesignBand titulo = new JRDesignBand();
        titulo.setHeight(46);
        titulo.addElement(texto("$P{titulo}", 0, 0, largura, 24, 15f, true, null));
        titulo.addElement(texto("$P{subtitulo}", 0, 26, largura, 18, 10f, false, null));
        desenho.setTitle(titulo);

        int larguraColuna = largura / colunas;
        JRDesignBand cabecalho = new JRDesignBand();
        cabecalho.setHeight(18);
        JRDesignBand detalhe = new JRDesignBand();
        detalhe.setHeight(15);
        for (int i = 0; i < colunas; i++) {
            int x = i * larguraColuna;
            int w = i == colunas - 1 ? largura - x : larguraColuna;
            cabecalho.addElement(texto("$P{h" + i + "}", x, 0, w, 18, 9f, true, new Color(220, 220, 220)));
            detalhe.addElement(texto("$F{c" + i + "}", x, 0, w, 15, 8f, false, null));
        }
        desenho.setColumnHeader(cabecalho);
        ((JRDesignSection) desenho.getDetailSection()).addBand(detalhe);

        JRDesignBand rodape = new JRDesignBand();
        rodape.setHeight(16);
        JRDesignTextField pagina = texto("\"Página \" + $V{PAGE_NUMBER}", 0, 0, largura, 16, 8f, false, null);
        pagina.setHorizontalTextAlign(HorizontalTextAlignEnum.RIGHT);
        rodape.addElement(pagina);
        desenho.setPageFooter(rodape);

        relatorio = JasperCompileManager.compileReport(desenho);
        LAYOUTS.put(colunas, relatorio);
        return relatorio;
    }

    private static void parametro(JasperDesign desenho, String nome) throws JRException {
        JRDesignParameter parametro = new JRDesignParameter();
        parametro.setName(nome);
        parametro.setValueClass(String.class);
        desenho.addParameter(parametro);
    }

    private static JRDesignTextField texto(String expressao, int x, int y, int largura, int altura, float fonte, boolean negrito, Color fundo) {
        JRDesignTextField campo = new JRDesignTextField();
        campo.setExpression(new JRDesignExpression(expressao));
        campo.setX(x);
        campo.setY(y);
        campo.setWidth(largura);
        campo.setHeight(altura);
        campo.setFontSize(fonte);
        campo.setBold(negrito);
        campo.setBlankWhenNull(true);
        campo.setTextAdjust(TextAdjustEnum.STRETCH_HEIGHT);
        if (fundo != null) {
            campo.setMode(ModeEnum.OPAQUE);
            campo.setBackcolor(fundo);
        }
        return campo;
    }

    /** Fills the shared layout: a title, a subtitle, the column headers and the rows. */
    static JasperPrint gera(String titulo, String subtitulo, String[] cabecalhos, List<String[]> linhas) {
        try {
            Map<String, Object> parametros = new HashMap<String, Object>();
            parametros.put("titulo", titulo);
            parametros.put("subtitulo", subtitulo);
            for (int i = 0; i < cabecalhos.length; i++) {
                parametros.put("h" + i, cabecalhos[i]);
            }
            ArrayList<Map<String, ?>> registros = new ArrayList<Map<String, ?>>();
            for (String[] linha : linhas) {
                Map<String, Object> registro = new HashMap<String, Object>();
                for (int i = 0; i < cabecalhos.length; i++) {
                    registro.put("c" + i, i < linha.length ? linha[i] : null);
                }
                registros.add(registro);
            }
            JasperPrint impressao = JasperFillManager.fillReport(layout(cabecalhos.length), parametros, new JRMapCollectionDataSource(registros));
            impressao.setName(titulo);
            return impressao;
        } catch (JRException ex) {
            throw new IllegalStateException("Falha ao gerar o relatório " + titulo, ex);
        }
    }

    // ---------------------------------------------------------------- helpers

    private String subtitulo(Integer cdEmpresa, Date inicio, Date fim) {
        StringBuilder texto = new StringBuilder();
        ArrayList<Empresa> empresas = dados.carregaEmpresa(cdEmpresa);
        Empresa empresa = empresas.isEmpty() ? null : empresas.get(0);
        if (empresa != null) {
            texto.append("Empresa: ").append(empresa.getNm_empresa()).append("    ");
        }
        if (inicio != null && fim != null) {
            texto.append("Período: ").append(formatoData.format(inicio)).append(" a ").append(formatoData.format(fim)).append("    ");
        }
        texto.append("Emitido em ").append(formatoDataHora.format(new Date()));
        return texto.toString();
    }

    private String data(Date data) {
        return data == null ? "" : formatoData.format(data);
    }

    private String nomeExpediente(int cdExpediente) {
        Expediente expediente = dados.buscaExpediente(cdExpediente);
        return expediente == null ? "-" : expediente.getNome();
    }

    private String nomeParametro(int cdParametro) {
        Parametro parametro = dados.buscaParametros(cdParametro);
        return parametro == null ? "-" : parametro.getNome();
    }

    /**
     * Adds, for an employee who gave the report no row, one line with his name and the note, so
     * every chosen employee shows in the report.
     */
    private static void semLinhas(ArrayList<String[]> linhas, int antes, int colunas, Funcionario funcionario, String nota) {
        if (linhas.size() == antes) {
            String[] linha = new String[colunas];
            linha[0] = funcionario.getNmFuncionario();
            linha[1] = nota;
            linhas.add(linha);
        }
    }

    // ---------------------------------------------------------------- attendance

    /**
     * Punches per employee and day, with the shift, the worked, overtime and missing hours and
     * the day's occurrence; optionally a total line per employee.
     */
    JasperPrint frequencia(String titulo, Integer cdEmpresa, List lista, Date inicio, Date fim,
            boolean exibirExpediente, boolean exibirOcorrencia, boolean totais) {
        ArrayList<String> cabecalhos = new ArrayList<String>();
        cabecalhos.add("Funcionário");
        cabecalhos.add("Data");
        cabecalhos.add("Marcações");
        if (exibirExpediente) {
            cabecalhos.add("Expediente");
        }
        cabecalhos.add("Trabalhadas");
        cabecalhos.add("Extras");
        cabecalhos.add("Faltas/Atrasos");
        if (exibirOcorrencia) {
            cabecalhos.add("Ocorrência");
        }
        ArrayList<String[]> linhas = new ArrayList<String[]>();
        for (Funcionario funcionario : dados.funcionariosDaLista(lista, cdEmpresa)) {
            int trabalhadas = 0;
            int extras = 0;
            int faltas = 0;
            for (Apuracao.Dia dia : apuracao.dias(funcionario.getCdFuncionario(), inicio, fim)) {
                ArrayList<String> linha = new ArrayList<String>();
                linha.add(funcionario.getNmFuncionario());
                linha.add(data(dia.data) + " " + formatoDiaSemana.format(dia.data));
                linha.add(dia.textoMarcacoes());
                if (exibirExpediente) {
                    linha.add(dia.textoExpediente());
                }
                linha.add(Apuracao.horas(dia.trabalhados));
                linha.add(Apuracao.horas(dia.extras));
                linha.add(Apuracao.horas(dia.faltas));
                if (exibirOcorrencia) {
                    linha.add(dia.ocorrencia());
                }
                linhas.add(linha.toArray(new String[0]));
                trabalhadas += dia.trabalhados;
                extras += dia.extras;
                faltas += dia.faltas;
            }
            if (totais) {
                ArrayList<String> linha = new ArrayList<String>();
                linha.add(funcionario.getNmFuncionario());
                linha.add("Total");
                linha.add("");
                if (exibirExpediente) {
                    linha.add("");
                }
                linha.add(Apuracao.horas(trabalhadas));
                linha.add(Apuracao.horas(extras));
                linha.add(Apuracao.horas(faltas));
                if (exibirOcorrencia) {
                    linha.add("Banco de horas: " + Apuracao.horas(apuracao.saldoBancoHoras(funcionario.getCdFuncionario(), fim)));
                }
                linhas.add(linha.toArray(new String[0]));
            }
        }
        return gera(titulo, subtitulo(cdEmpresa, inicio, fim), cabecalhos.toArray(new String[0]), linhas);
    }

    /** Scheduled days with no punch that no holiday or absence excuses. */
    JasperPrint faltas(Integer cdEmpresa, List lista, Date inicio, Date fim) {
        ArrayList<String[]> linhas = new ArrayList<String[]>();
        for (Funcionario funcionario : dados.funcionariosDaLista(lista, cdEmpresa)) {
            int antes = linhas.size();
            for (Apuracao.Dia dia : apuracao.dias(funcionario.getCdFuncionario(), inicio, fim)) {
                if (dia.isFalta()) {
                    linhas.add(new String[]{funcionario.getNmFuncionario(), data(dia.data), formatoDiaSemana.format(dia.data),
                        dia.textoExpediente(), Apuracao.horas(dia.previstos)});
                }
            }
            semLinhas(linhas, antes, 5, funcionario, "Nenhuma falta no período");
        }
        return gera("Relatório de Faltas", subtitulo(cdEmpresa, inicio, fim),
                new String[]{"Funcionário", "Data", "Dia", "Expediente", "Horas previstas"}, linhas);
    }

    /** Days with time worked beyond the scheduled time (past the tolerance). */
    JasperPrint horasExtras(Integer cdEmpresa, List lista, Date inicio, Date fim) {
        ArrayList<String[]> linhas = new ArrayList<String[]>();
        for (Funcionario funcionario : dados.funcionariosDaLista(lista, cdEmpresa)) {
            int antes = linhas.size();
            int total = 0;
            for (Apuracao.Dia dia : apuracao.dias(funcionario.getCdFuncionario(), inicio, fim)) {
                if (dia.extras > 0) {
                    linhas.add(new String[]{funcionario.getNmFuncionario(), data(dia.data), dia.textoMarcacoes(),
                        Apuracao.horas(dia.previstos), Apuracao.horas(dia.trabalhados), Apuracao.horas(dia.extras)});
                    total += dia.extras;
                }
            }
            if (total > 0) {
                linhas.add(new String[]{funcionario.getNmFuncionario(), "Total", "", "", "", Apuracao.horas(total)});
            }
            semLinhas(linhas, antes, 6, funcionario, "Nenhuma hora extra no período");
        }
        return gera("Relatório de Horas Extras", subtitulo(cdEmpresa, inicio, fim),
                new String[]{"Funcionário", "Data", "Marcações", "Previstas", "Trabalhadas", "Extras"}, linhas);
    }

    /** Days whose punches cannot be paired (an odd number) or fall on a day without a shift. */
    JasperPrint erroMarcacao(Integer cdEmpresa, List lista, Date inicio, Date fim) {
        ArrayList<String[]> linhas = new ArrayList<String[]>();
        for (Funcionario funcionario : dados.funcionariosDaLista(lista, cdEmpresa)) {
            int antes = linhas.size();
            for (Apuracao.Dia dia : apuracao.dias(funcionario.getCdFuncionario(), inicio, fim)) {
                String erro = null;
                if (dia.temMarcacaoImpar()) {
                    erro = "Número ímpar de marcações";
                } else if (!dia.marcacoes.isEmpty() && dia.periodos.isEmpty()) {
                    erro = dia.jornada == null ? "Marcações sem jornada cadastrada" : "Marcações em dia sem expediente";
                }
                if (erro != null) {
                    linhas.add(new String[]{funcionario.getNmFuncionario(), data(dia.data), dia.textoMarcacoes(), erro});
                }
            }
            semLinhas(linhas, antes, 4, funcionario, "Nenhum erro de marcação no período");
        }
        return gera("Relatório de Erros de Marcação", subtitulo(cdEmpresa, inicio, fim),
                new String[]{"Funcionário", "Data", "Marcações", "Erro"}, linhas);
    }

    /** Each employee's hour bank: last closing, movements since, current balance. */
    JasperPrint bancoDeHoras(Integer cdEmpresa, List lista) {
        ArrayList<String[]> linhas = new ArrayList<String[]>();
        Date hoje = new Date();
        for (Funcionario funcionario : dados.funcionariosDaLista(lista, cdEmpresa)) {
            int cd = funcionario.getCdFuncionario();
            Date fechamento = dados.buscaDataUltFechamento(cd);
            double pagamentos = 0;
            double inventarios = 0;
            for (BancoHoras entrada : dados.entradasBancoHoras(cd, fechamento, hoje)) {
                if (Dados.isPagamento(entrada)) {
                    pagamentos += entrada.getQtHoras();
                } else {
                    inventarios += entrada.getQtHoras();
                }
            }
            linhas.add(new String[]{funcionario.getNmFuncionario(), data(fechamento),
                Apuracao.horas(dados.buscaBancoDeHorasAnterior(cd)), Apuracao.horas(pagamentos),
                Apuracao.horas(inventarios), Apuracao.horas(apuracao.saldoBancoHoras(cd, hoje))});
        }
        return gera("Relatório de Banco de Horas", subtitulo(cdEmpresa, null, null),
                new String[]{"Funcionário", "Último fechamento", "Saldo no fechamento", "Pagamentos", "Inventários", "Saldo atual"}, linhas);
    }

    // ---------------------------------------------------------------- registers

    JasperPrint afastamentos(List lista) {
        ArrayList<String[]> linhas = new ArrayList<String[]>();
        for (Funcionario funcionario : dados.funcionariosDaLista(lista, null)) {
            int antes = linhas.size();
            for (Afastamento afastamento : dados.listaAfastamentos(funcionario.getCdFuncionario(), null, null)) {
                long dias = afastamento.getDtInicio() == null || afastamento.getDtFim() == null ? 0
                        : Math.round((Datas.inicioDoDia(afastamento.getDtFim()).getTime() - Datas.inicioDoDia(afastamento.getDtInicio()).getTime()) / 86400000.0) + 1;
                linhas.add(new String[]{funcionario.getNmFuncionario(), data(afastamento.getDtInicio()), data(afastamento.getDtFim()), String.valueOf(dias)});
            }
            semLinhas(linhas, antes, 4, funcionario, "Nenhum afastamento cadastrado");
        }
        return gera("Relatório de Afastamentos", subtitulo(null, null, null),
                new String[]{"Funcionário", "Início", "Fim", "Dias"}, linhas);
    }

    JasperPrint expedientes() {
        ArrayList<String[]> linhas = new ArrayList<String[]>();
        for (Expediente expediente : dados.carregaExpediente()) {
            if (expediente.getPeriodos().isEmpty()) {
                linhas.add(new String[]{expediente.getNome(), "", "", "", "", ""});
            }
            for (Periodo periodo : expediente.getPeriodos()) {
                linhas.add(new String[]{expediente.getNome(), String.valueOf(periodo.getNrPeriodo()),
                    periodo.getHrEntrada() == null ? "" : formatoHora.format(periodo.getHrEntrada()),
                    periodo.getHrSaida() == null ? "" : formatoHora.format(periodo.getHrSaida()),
                    periodo.getHrDesconto() == null ? "" : formatoHora.format(periodo.getHrDesconto()),
                    Apuracao.horas(Apuracao.minutosPeriodo(periodo, true))});
            }
        }
        return gera("Relatório de Expedientes", subtitulo(null, null, null),
                new String[]{"Expediente", "Período", "Entrada", "Saída", "Intervalo", "Horas"}, linhas);
    }

    /** The employees of the list; dismissed ones ("D") only when exibirInativos. */
    JasperPrint funcionarios(boolean exibirInativos, List lista) {
        ArrayList<String[]> linhas = new ArrayList<String[]>();
        for (Funcionario funcionario : dados.funcionariosDaLista(lista, null)) {
            boolean ativo = !"D".equalsIgnoreCase(funcionario.getStFuncionario());
            if (!ativo && !exibirInativos) {
                continue;
            }
            Cargo cargo = dados.buscaCargo(funcionario.getCdCargo());
            linhas.add(new String[]{String.valueOf(funcionario.getCdFuncionario()), funcionario.getNmFuncionario(),
                funcionario.getDsPis(), funcionario.getDsMatricula(), cargo == null ? "" : cargo.getNm_cargo(),
                data(funcionario.getDtAdmissao()), ativo ? "Ativo" : "Demitido"});
        }
        return gera("Relatório de Funcionários", subtitulo(null, null, null),
                new String[]{"Código", "Nome", "PIS", "Matrícula", "Cargo", "Admissão", "Situação"}, linhas);
    }

    /** The employees' schedules; with exibirTipo, their special schedules too. */
    JasperPrint jornadas(List lista, boolean exibirTipo) {
        ArrayList<String[]> linhas = new ArrayList<String[]>();
        for (Funcionario funcionario : dados.funcionariosDaLista(lista, null)) {
            int antes = linhas.size();
            ArrayList<Jornada> todas = new ArrayList<Jornada>(dados.carregaJornada(funcionario));
            if (exibirTipo) {
                todas.addAll(dados.carregaJornadaEspecial(funcionario));
            }
            for (Jornada jornada : todas) {
                ArrayList<String> linha = new ArrayList<String>();
                linha.add(funcionario.getNmFuncionario());
                if (exibirTipo) {
                    linha.add(jornada instanceof JornadaEspecial ? "Especial" : "Normal");
                }
                linha.add(data(jornada.getDtJornada()));
                for (int diaSemana = Calendar.SUNDAY; diaSemana <= Calendar.SATURDAY; diaSemana++) {
                    linha.add(nomeExpediente(Dados.expedienteDoDia(jornada, diaSemana)));
                }
                linha.add(nomeParametro(jornada.getCdParametro()));
                linhas.add(linha.toArray(new String[0]));
            }
            semLinhas(linhas, antes, 10, funcionario, "Nenhuma jornada cadastrada");
        }
        ArrayList<String> cabecalhos = new ArrayList<String>();
        cabecalhos.add("Funcionário");
        if (exibirTipo) {
            cabecalhos.add("Tipo");
        }
        for (String dia : new String[]{"Início", "Dom", "Seg", "Ter", "Qua", "Qui", "Sex", "Sáb", "Parâmetro"}) {
            cabecalhos.add(dia);
        }
        return gera("Relatório de Jornadas", subtitulo(null, null, null), cabecalhos.toArray(new String[0]), linhas);
    }

    /** The special schedules from inicio to fim; detailed: with the shift's periods. */
    JasperPrint jornadasEspecificas(List lista, Date inicio, Date fim, boolean detalhado) {
        ArrayList<String[]> linhas = new ArrayList<String[]>();
        for (Funcionario funcionario : dados.funcionariosDaLista(lista, null)) {
            int antes = linhas.size();
            for (JornadaEspecial jornada : dados.listaJornadasEspecificas(funcionario.getCdFuncionario(), inicio, fim)) {
                Date dia = jornada.getDtJornada();
                int cdExpediente = dia == null ? 0 : Dados.expedienteDoDia(jornada, Datas.diaDaSemana(dia));
                String periodos = "";
                if (detalhado && dia != null) {
                    Apuracao.Dia apurado = new Apuracao.Dia();
                    apurado.periodos = dados.periodosDe(jornada, dia);
                    periodos = apurado.textoExpediente();
                }
                linhas.add(new String[]{funcionario.getNmFuncionario(), data(dia), dia == null ? "" : formatoDiaSemana.format(dia),
                    nomeExpediente(cdExpediente), periodos, nomeParametro(jornada.getCdParametro())});
            }
            semLinhas(linhas, antes, 6, funcionario, "Nenhuma jornada específica no período");
        }
        return gera("Relatório de Jornadas Específicas", subtitulo(null, inicio, fim),
                new String[]{"Funcionário", "Data", "Dia", "Expediente", "Períodos", "Parâmetro"}, linhas);
    }

    /** The log of the listed users from inicio to fim. */
    JasperPrint logSistema(List listaUsuarios, Date inicio, Date fim) {
        ArrayList<Integer> cds = Dados.codigos(listaUsuarios);
        ArrayList<String[]> linhas = new ArrayList<String[]>();
        synchronized (dados) {
            for (Dados.RegistroLog registro : dados.logs) {
                if ((cds == null || cds.contains(registro.cdUsuario)) && Datas.entreDias(registro.data, inicio, fim)) {
                    Usuario usuario = dados.usuarios.get(registro.cdUsuario);
                    linhas.add(new String[]{formatoDataHora.format(registro.data),
                        usuario == null ? String.valueOf(registro.cdUsuario) : usuario.getNm_usuario(), registro.dsLog});
                }
            }
        }
        return gera("Relatório de Log do Sistema", subtitulo(null, inicio, fim),
                new String[]{"Data/Hora", "Usuário", "Descrição"}, linhas);
    }
}
