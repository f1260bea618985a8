/*
 * Part of the SGP server stand-in (see ServidorSGP): the text files the server writes from the
 * stored punches: AFD (a REP's punches, fixed width: header type 1, punches type 3, trailer
 * type 9), AFDT (the treated punches of employees), ACJEF (their working days), AEJ (the
 * electronic working-time file, pipe separated) and the payroll export.
 */
package servidor;

import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Expediente;
import Modelo.Funcionario;
import Modelo.Marcacao;
import Modelo.Parametro;
import Modelo.Periodo;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

class ArquivosTexto {

    /** Line end of the fixed-width fiscal files. */
    private static final String FIM_LINHA = "\r\n";

    private final Dados dados;
    private final Apuracao apuracao;

    ArquivosTexto(Dados dados) {
        this.dados = dados;
        this.apuracao = new Apuracao(dados);
    }

    // ---------------------------------------------------------------- field formatting

    /** Text left-aligned in a field of that width (cut or filled with spaces). */
    static String texto(String valor, int largura) {
        String texto = valor == null ? "" : valor;
        if (texto.length() > largura) {
            return texto.substring(0, largura);
        }
        StringBuilder campo = new StringBuilder(texto);
        while (campo.length() < largura) {
            campo.append(' ');
        }
        return campo.toString();
    }

    /** Digits right-aligned in a field of that width, filled with zeros. */
    static String numero(String valor, int largura) {
        String digitos = valor == null ? "" : valor.replaceAll("[^0-9]", "");
        if (digitos.length() > largura) {
            return digitos.substring(digitos.length() - largura);
        }
        StringBuilder campo = new StringBuilder();
        while (campo.length() + digitos.length() < largura) {
            campo.append('0');
        }
        return campo.append(digitos).toString();
    }

    static String numero(long valor, int largura) {
        return numero(String.valueOf(Math.abs(valor)), largura);
    }

    /** A REP serial in a 17-character field: zeros on the left when it is a number. */
    static String serial17(String serial) {
        String texto = serial == null ? "" : serial.trim();
        return texto.matches("[0-9]*") ? numero(texto, 17) : texto(texto, 17);
    }

    private static String data(Date data) {
        return data == null ? "00000000" : new SimpleDateFormat("ddMMyyyy").format(data);
    }

    private static String hora(Date data) {
        return data == null ? "0000" : new SimpleDateFormat("HHmm").format(data);
    }

    /** Minutes as HHMM. */
    private static String hhmm(int minutos) {
        int total = Math.max(0, minutos);
        return numero(String.format("%02d%02d", Math.min(99, total / 60), total % 60), 4);
    }

    /** Employer part of a header: kind of id (1 CNPJ, 2 CPF), id, CEI and name. */
    private static String empregador(Empresa empresa) {
        int tipo = empresa == null || empresa.getTp_cnpj_cpf() == 0 ? 1 : empresa.getTp_cnpj_cpf();
        return tipo
                + numero(empresa == null ? "" : empresa.getDs_cnpj_cpf(), 14)
                + numero(empresa == null ? "" : empresa.getDs_cei(), 12)
                + texto(empresa == null ? "" : empresa.getNm_empresa(), 150);
    }

    private Empresa empresa(Integer cdEmpresa) {
        ArrayList<Empresa> lista = dados.carregaEmpresa(cdEmpresa);
        return lista.isEmpty() ? null : lista.get(0);
    }

    // ---------------------------------------------------------------- AFD

    /** The AFD of the REP: its punches from inicio to fim, in NSR order. */
    String afd(Integer cdEmpresa, Date inicio, Date fim, String serial) {
        synchronized (dados) {
            Coletor coletor = dados.coletorPorSerial(serial);
            Empresa empresa = empresa(coletor != null && coletor.getCdEmpresa() != 0 ? coletor.getCdEmpresa() : cdEmpresa);
            Date agora = new Date();
            StringBuilder arquivo = new StringBuilder();
            arquivo.append("000000000").append('1').append(empregador(empresa)).append(serial17(serial))
                    .append(data(inicio)).append(data(fim)).append(data(agora)).append(hora(agora)).append(FIM_LINHA);
            ArrayList<Dados.RegistroMarcacao> marcacoes = dados.marcacoesDoRep(serial, inicio, fim);
            java.util.Collections.sort(marcacoes, new java.util.Comparator<Dados.RegistroMarcacao>() {
                public int compare(Dados.RegistroMarcacao a, Dados.RegistroMarcacao b) {
                    return numero(a.nsr, 9).compareTo(numero(b.nsr, 9));
                }
            });
            for (Dados.RegistroMarcacao registro : marcacoes) {
                Date quando = registro.marcacao.getDtMarcacao();
                arquivo.append(numero(registro.nsr, 9)).append('3').append(data(quando)).append(hora(quando))
                        .append(numero(registro.pis, 12)).append(FIM_LINHA);
            }
            arquivo.append("999999999").append(numero(0, 9)).append(numero(marcacoes.size(), 9))
                    .append(numero(0, 9)).append(numero(0, 9)).append('9').append(FIM_LINHA);
            return arquivo.toString();
        }
    }

    // ---------------------------------------------------------------- AFDT

    /**
     * The AFDT of the employees: each punch from inicio to fim as entry/exit ("E"/"S") in its
     * day's pairs, original ("O", from a REP) or included ("I", typed in the SGP).
     */
    String afdt(Integer cdEmpresa, List lista, Date inicio, Date fim) {
        synchronized (dados) {
            Date agora = new Date();
            StringBuilder arquivo = new StringBuilder();
            int sequencia = 1;
            arquivo.append(numero(sequencia++, 9)).append('1').append(empregador(empresa(cdEmpresa)))
                    .append(data(inicio)).append(data(fim)).append(data(agora)).append(hora(agora)).append('\n');
            for (Funcionario funcionario : dados.funcionariosDaLista(lista, cdEmpresa)) {
                for (Apuracao.Dia dia : apuracao.dias(funcionario.getCdFuncionario(), inicio, fim)) {
                    for (int i = 0; i < dia.marcacoes.size(); i++) {
                        Marcacao marcacao = dia.marcacoes.get(i);
                        Dados.RegistroMarcacao registro = dados.marcacoes.get(marcacao.getCdMarcacao());
                        boolean original = registro != null && registro.serialRep != null;
                        arquivo.append(numero(sequencia++, 9)).append('2')
                                .append(data(marcacao.getDtMarcacao())).append(hora(marcacao.getDtMarcacao()))
                                .append(numero(funcionario.getDsPis(), 12))
                                .append(original ? serial17(registro.serialRep) : texto("", 17))
                                .append(i % 2 == 0 ? 'E' : 'S')
                                .append(numero(i / 2 + 1, 2))
                                .append(original ? 'O' : 'I')
                                .append(texto(original ? "" : "Marcação incluída no SGP", 100))
                                .append('\n');
                    }
                }
            }
            arquivo.append(numero(sequencia, 9)).append('9').append('\n');
            return arquivo.toString();
        }
    }

    // ---------------------------------------------------------------- ACJEF

    /**
     * The ACJEF of the employees: the contract times (type 2, one per shift used) and each
     * working day from inicio to fim (type 3) with its normal, overtime and missing hours.
     */
    String acjef(Integer cdEmpresa, List lista, Date inicio, Date fim) {
        synchronized (dados) {
            Date agora = new Date();
            ArrayList<Funcionario> funcionarios = dados.funcionariosDaLista(lista, cdEmpresa);
            Map<Integer, Expediente> horarios = new LinkedHashMap<Integer, Expediente>();
            ArrayList<Object[]> detalhes = new ArrayList<Object[]>();
            for (Funcionario funcionario : funcionarios) {
                for (Apuracao.Dia dia : apuracao.dias(funcionario.getCdFuncionario(), inicio, fim)) {
                    if (dia.expediente != null && (dia.previstos > 0 || !dia.marcacoes.isEmpty())) {
                        horarios.put(dia.expediente.getCdExpediente(), dia.expediente);
                        detalhes.add(new Object[]{funcionario, dia});
                    }
                }
            }
            StringBuilder arquivo = new StringBuilder();
            int sequencia = 1;
            arquivo.append(numero(sequencia++, 9)).append('1').append(empregador(empresa(cdEmpresa)))
                    .append(data(inicio)).append(data(fim)).append(data(agora)).append(hora(agora)).append('\n');
            for (Expediente expediente : horarios.values()) {
                ArrayList<Periodo> periodos = expediente.getPeriodos();
                Date entrada = periodos.isEmpty() ? null : periodos.get(0).getHrEntrada();
                Date saida = periodos.isEmpty() ? null : periodos.get(periodos.size() - 1).getHrSaida();
                Date inicioIntervalo = periodos.size() > 1 ? periodos.get(0).getHrSaida() : null;
                Date fimIntervalo = periodos.size() > 1 ? periodos.get(1).getHrEntrada() : null;
                arquivo.append(numero(sequencia++, 9)).append('2').append(numero(expediente.getCdExpediente(), 4))
                        .append(hora(entrada)).append(hora(inicioIntervalo)).append(hora(fimIntervalo)).append(hora(saida)).append('\n');
            }
            for (Object[] detalhe : detalhes) {
                Funcionario funcionario = (Funcionario) detalhe[0];
                Apuracao.Dia dia = (Apuracao.Dia) detalhe[1];
                Parametro parametro = dia.jornada == null ? null : dados.buscaParametros(dia.jornada.getCdParametro());
                int percentual = parametro == null ? 0 : parametro.getNrPercHoraExtra();
                boolean banco = parametro != null && "S".equalsIgnoreCase(parametro.getStBancoHoras());
                Date primeiraEntrada = dia.marcacoes.isEmpty() ? null : dia.marcacoes.get(0).getDtMarcacao();
                int saldo = dia.saldo();
                arquivo.append(numero(sequencia++, 9)).append('3')
                        .append(numero(funcionario.getDsPis(), 12))
                        .append(data(dia.data))
                        .append(hora(primeiraEntrada))
                        .append(numero(dia.expediente.getCdExpediente(), 4))
                        .append(hhmm(Math.min(dia.trabalhados, dia.previstos)))
                        .append(hhmm(0))
                        .append(hhmm(dia.extras)).append(numero(percentual * 100, 4)).append(dia.extras > 0 ? (banco ? 'B' : 'P') : ' ')
                        .append(hhmm(0)).append(numero(0, 4)).append(' ')
                        .append(hhmm(0)).append(numero(0, 4)).append(' ')
                        .append(hhmm(0)).append(numero(0, 4)).append(' ')
                        .append(hhmm(dia.faltas))
                        .append(banco ? (saldo < 0 ? '2' : '1') : ' ')
                        .append(banco ? hhmm(Math.abs(saldo)) : hhmm(0))
                        .append('\n');
            }
            arquivo.append(numero(sequencia, 9)).append('9').append('\n');
            return arquivo.toString();
        }
    }

    // ---------------------------------------------------------------- AEJ

    /**
     * The AEJ of the employees (pipe separated): employer (01), the REPs their punches came from
     * (02), the employees (03), the contract times (04), the punches (05) and the counts (99).
     * fuso is the company's offset from UTC ("-03").
     */
    String aej(Integer cdEmpresa, List lista, Date inicio, Date fim, String fuso) {
        synchronized (dados) {
            Empresa empresa = empresa(cdEmpresa);
            SimpleDateFormat formatoData = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm");
            String deslocamento = (fuso == null || fuso.trim().isEmpty() ? "-03" : fuso.trim()) + "00";
            ArrayList<String> reps = new ArrayList<String>();
            Map<Integer, Expediente> horarios = new LinkedHashMap<Integer, Expediente>();
            StringBuilder vinculos = new StringBuilder();
            StringBuilder marcacoes = new StringBuilder();
            int qtVinculos = 0;
            int qtMarcacoes = 0;
            int idVinculo = 0;
            for (Funcionario funcionario : dados.funcionariosDaLista(lista, cdEmpresa)) {
                idVinculo++;
                qtVinculos++;
                vinculos.append("03|").append(idVinculo).append('|').append(numero(funcionario.getDsPis(), 11)).append('|')
                        .append(funcionario.getNmFuncionario()).append('\n');
                for (Apuracao.Dia dia : apuracao.dias(funcionario.getCdFuncionario(), inicio, fim)) {
                    if (dia.expediente != null) {
                        horarios.put(dia.expediente.getCdExpediente(), dia.expediente);
                    }
                    for (int i = 0; i < dia.marcacoes.size(); i++) {
                        Marcacao marcacao = dia.marcacoes.get(i);
                        Dados.RegistroMarcacao registro = dados.marcacoes.get(marcacao.getCdMarcacao());
                        boolean original = registro != null && registro.serialRep != null;
                        String idRep = "";
                        if (original) {
                            if (!reps.contains(registro.serialRep)) {
                                reps.add(registro.serialRep);
                            }
                            idRep = String.valueOf(reps.indexOf(registro.serialRep) + 1);
                        }
                        qtMarcacoes++;
                        marcacoes.append("05|").append(idVinculo).append('|')
                                .append(formatoData.format(marcacao.getDtMarcacao())).append('T')
                                .append(formatoHora.format(marcacao.getDtMarcacao())).append(":00").append(deslocamento).append('|')
                                .append(idRep).append('|')
                                .append(i % 2 == 0 ? 'E' : 'S').append('|')
                                .append(i / 2 + 1).append('|')
                                .append(original ? 'O' : 'I').append('|')
                                .append(dia.expediente == null ? "" : String.valueOf(dia.expediente.getCdExpediente())).append('|')
                                .append(original ? "" : "Marcação incluída no SGP").append('\n');
                    }
                }
            }
            StringBuilder arquivo = new StringBuilder();
            int tipo = empresa == null || empresa.getTp_cnpj_cpf() == 0 ? 1 : empresa.getTp_cnpj_cpf();
            arquivo.append("01|").append(tipo).append('|').append(empresa == null || empresa.getDs_cnpj_cpf() == null ? "" : empresa.getDs_cnpj_cpf().replaceAll("[^0-9]", ""))
                    .append("|||").append(empresa == null ? "" : empresa.getNm_empresa()).append('|')
                    .append(inicio == null ? "" : formatoData.format(inicio)).append('|')
                    .append(fim == null ? "" : formatoData.format(fim)).append("|001\n");
            for (int i = 0; i < reps.size(); i++) {
                arquivo.append("02|").append(i + 1).append("|1|").append(serial17(reps.get(i))).append('\n');
            }
            arquivo.append(vinculos);
            for (Expediente expediente : horarios.values()) {
                int duracao = 0;
                StringBuilder horas = new StringBuilder();
                for (Periodo periodo : expediente.getPeriodos()) {
                    duracao += Apuracao.minutosPeriodo(periodo, true);
                    horas.append('|').append(periodo.getHrEntrada() == null ? "" : formatoHora.format(periodo.getHrEntrada()).replace(":", ""))
                            .append('|').append(periodo.getHrSaida() == null ? "" : formatoHora.format(periodo.getHrSaida()).replace(":", ""));
                }
                arquivo.append("04|").append(expediente.getCdExpediente()).append('|').append(duracao).append(horas).append('\n');
            }
            arquivo.append(marcacoes);
            arquivo.append("99|1|").append(reps.size()).append('|').append(qtVinculos).append('|').append(horarios.size())
                    .append('|').append(qtMarcacoes).append("|0|0|0\n");
            return arquivo.toString();
        }
    }

    // ---------------------------------------------------------------- payroll

    /**
     * The payroll export. With no format saved for the company (ConfExportacaoFolha): per
     * employee, one line per figure of the period (worked hours, overtime, missing hours, days
     * missed): company;employee (registration or code);event;value, hours as HH:MM. With a saved
     * format, the lines of formatoFolha.
     */
    String exportacaoFolha(List lista, Integer cdEmpresa, Date inicio, Date fim) {
        synchronized (dados) {
            String texto = dados.carregaFormato(cdEmpresa);
            Properties formato = null;
            if (texto != null) {
                formato = new Properties();
                try {
                    formato.load(new StringReader(texto));
                } catch (IOException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            String empresa = cdEmpresa == null ? "" : String.valueOf(cdEmpresa);
            StringBuilder arquivo = new StringBuilder();
            if (formato != null && !formato.getProperty("inicioArquivo", "").isEmpty()) {
                arquivo.append(formato.getProperty("inicioArquivo")).append('\n');
            }
            for (Funcionario funcionario : dados.funcionariosDaLista(lista, cdEmpresa)) {
                int trabalhadas = 0;
                int diasFalta = 0;
                // the events of ConfExportacaoFolha's table, in minutes: Horas Normais, Horas
                // Extras, Adicional Noturno, Faltas (days missed), Atrasos (missing on days worked)
                int[] eventos = new int[5];
                for (Apuracao.Dia dia : apuracao.dias(funcionario.getCdFuncionario(), inicio, fim)) {
                    trabalhadas += dia.trabalhados;
                    eventos[0] += dia.trabalhados - dia.extras;
                    eventos[1] += dia.extras;
                    eventos[2] += minutosNoturnos(dia);
                    eventos[dia.isFalta() ? 3 : 4] += dia.faltas;
                    if (dia.isFalta()) {
                        diasFalta++;
                    }
                }
                String matricula = funcionario.getDsMatricula() == null || funcionario.getDsMatricula().trim().isEmpty()
                        ? String.valueOf(funcionario.getCdFuncionario()) : funcionario.getDsMatricula().trim();
                if (formato != null) {
                    arquivo.append(linhasFolha(formato, empresa, matricula, eventos));
                    continue;
                }
                String prefixo = empresa + ";" + matricula + ";";
                arquivo.append(prefixo).append("001;").append(Apuracao.horas(trabalhadas)).append('\n');
                arquivo.append(prefixo).append("002;").append(Apuracao.horas(eventos[1])).append('\n');
                arquivo.append(prefixo).append("003;").append(Apuracao.horas(eventos[3] + eventos[4])).append('\n');
                arquivo.append(prefixo).append("004;").append(diasFalta).append('\n');
            }
            if (formato != null && !formato.getProperty("fimArquivo", "").isEmpty()) {
                arquivo.append(formato.getProperty("fimArquivo")).append('\n');
            }
            return arquivo.toString();
        }
    }

    /**
     * One employee's lines in a saved format: for each event marked "usar", the fields in use at
     * their positions (1 to 4), joined by the separator; each line between the line's start and
     * end text. In linear mode all of the employee's events go on one line.
     */
    private static String linhasFolha(Properties formato, String empresa, String matricula, int[] eventos) {
        String separador = formato.getProperty("separador", "");
        ArrayList<String> grupos = new ArrayList<String>();
        for (int evento = 0; evento < eventos.length; evento++) {
            if (!Boolean.parseBoolean(formato.getProperty("evento" + evento + ".usar"))) {
                continue;
            }
            String[] valores = {completa(formato, empresa, "empresa.casas"), completa(formato, matricula, "funcionario.casas"),
                formato.getProperty("evento" + evento + ".codigo", ""), valorFolha(formato, eventos[evento])};
            String[] porPosicao = new String[5];
            String[] campos = {"empresa", "funcionario", "evento", "valor"};
            for (int i = 0; i < campos.length; i++) {
                int posicao = Integer.parseInt(formato.getProperty(campos[i] + ".posicao", "0"));
                if (Boolean.parseBoolean(formato.getProperty(campos[i] + ".uso")) && posicao > 0) {
                    porPosicao[posicao] = valores[i];
                }
            }
            ArrayList<String> linha = new ArrayList<String>();
            for (String valor : porPosicao) {
                if (valor != null) {
                    linha.add(valor);
                }
            }
            grupos.add(String.join(separador, linha));
        }
        if (Boolean.parseBoolean(formato.getProperty("linear.sim")) && !grupos.isEmpty()) {
            String linear = String.join(separador, grupos);
            grupos.clear();
            grupos.add(linear);
        }
        StringBuilder linhas = new StringBuilder();
        for (String grupo : grupos) {
            linhas.append(formato.getProperty("inicioLinha", "")).append(grupo).append(formato.getProperty("fimLinha", "")).append('\n');
        }
        return linhas.toString();
    }

    /** The value left-filled with the complement character up to the digits of that key. */
    private static String completa(Properties formato, String valor, String chaveCasas) {
        String complemento = formato.getProperty("complemento", "");
        int casas = Integer.parseInt(formato.getProperty(chaveCasas, "1"));
        StringBuilder campo = new StringBuilder(valor);
        while (!complemento.isEmpty() && campo.length() < casas) {
            campo.insert(0, complemento.charAt(0));
        }
        return campo.toString();
    }

    /**
     * Minutes as the saved hour format: decimal hours, or hours and minutes ("Hora minuto"), the
     * integer part filled to its digits, the decimal symbol, then the decimal digits.
     */
    private static String valorFolha(Properties formato, int minutos) {
        int decimais = Integer.parseInt(formato.getProperty("valor.decimais", "1"));
        long inteiro = minutos / 60;
        long fracao = minutos % 60;
        if ("decimal".equals(formato.getProperty("hora"))) {
            long escala = (long) Math.pow(10, decimais);
            long total = Math.round(minutos * escala / 60.0);
            inteiro = total / escala;
            fracao = total % escala;
        }
        return completa(formato, String.valueOf(inteiro), "valor.inteiras") + formato.getProperty("simboloDecimal", "")
                + String.format("%0" + decimais + "d", fracao);
    }

    /**
     * Worked minutes of the day inside the night window of the schedule's parameters (22:00 to
     * 05:00 when it has none), counted reduced (52min30s make one hour) when they say so.
     */
    private int minutosNoturnos(Apuracao.Dia dia) {
        Parametro parametro = dia.jornada == null ? null : dados.buscaParametros(dia.jornada.getCdParametro());
        int inicio = parametro == null || parametro.getHrInicioNoturno() == null ? 22 * 60 : Datas.minutosDoDia(parametro.getHrInicioNoturno());
        int fim = parametro == null || parametro.getHrFimNoturno() == null ? 5 * 60 : Datas.minutosDoDia(parametro.getHrFimNoturno());
        int minutos = 0;
        for (int i = 0; i + 1 < dia.marcacoes.size(); i += 2) {
            for (long t = dia.marcacoes.get(i).getDtMarcacao().getTime(); t < dia.marcacoes.get(i + 1).getDtMarcacao().getTime(); t += 60000) {
                int minuto = Datas.minutosDoDia(new Date(t));
                if (inicio > fim ? minuto >= inicio || minuto < fim : minuto >= inicio && minuto < fim) {
                    minutos++;
                }
            }
        }
        return parametro != null && "S".equals(parametro.getStHoraNoturnaReduzida()) ? (int) Math.round(minutos * 60 / 52.5) : minutos;
    }
}
