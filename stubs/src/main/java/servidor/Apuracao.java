/*
 * Part of the SGP server stand-in (see ServidorSGP): the day-by-day reckoning of an employee's
 * time from the stored data (his schedule of the day and its shift periods, holidays, absences
 * and punches), used by the reports, the fiscal files and the hour bank.
 */
package servidor;

import Modelo.Afastamento;
import Modelo.BancoHoras;
import Modelo.Expediente;
import Modelo.Feriado;
import Modelo.Jornada;
import Modelo.Marcacao;
import Modelo.Periodo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class Apuracao {

    private final Dados dados;

    Apuracao(Dados dados) {
        this.dados = dados;
    }

    /** What one day of one employee amounts to. Times in minutes. */
    static class Dia {
        Date data;
        Jornada jornada;
        boolean especial;
        Expediente expediente;
        ArrayList<Periodo> periodos = new ArrayList<Periodo>();
        Feriado feriado;
        Afastamento afastamento;
        ArrayList<Marcacao> marcacoes = new ArrayList<Marcacao>();
        int previstos;
        int trabalhados;
        int extras;
        int faltas;
        /** A day after today: nothing is missing yet. */
        boolean futuro;

        boolean temMarcacaoImpar() {
            return marcacoes.size() % 2 != 0;
        }

        /** No punch on a past day or today with scheduled time that no holiday or absence excuses. */
        boolean isFalta() {
            return previstos > 0 && marcacoes.isEmpty() && !futuro;
        }

        /** Day balance for the hour bank: worked minus scheduled. */
        int saldo() {
            return extras - faltas;
        }

        String textoMarcacoes() {
            SimpleDateFormat hora = new SimpleDateFormat("HH:mm");
            StringBuilder texto = new StringBuilder();
            for (Marcacao marcacao : marcacoes) {
                if (texto.length() > 0) {
                    texto.append(' ');
                }
                texto.append(hora.format(marcacao.getDtMarcacao()));
            }
            return texto.toString();
        }

        String textoExpediente() {
            SimpleDateFormat hora = new SimpleDateFormat("HH:mm");
            StringBuilder texto = new StringBuilder();
            for (Periodo periodo : periodos) {
                if (texto.length() > 0) {
                    texto.append(' ');
                }
                texto.append(periodo.getHrEntrada() == null ? "--:--" : hora.format(periodo.getHrEntrada()));
                texto.append('-');
                texto.append(periodo.getHrSaida() == null ? "--:--" : hora.format(periodo.getHrSaida()));
            }
            return texto.toString();
        }

        /** Holiday, absence, day off, missing punch or an odd number of punches. */
        String ocorrencia() {
            if (feriado != null) {
                return "Feriado" + (feriado.getDsFeriado() == null ? "" : ": " + feriado.getDsFeriado());
            }
            if (afastamento != null) {
                return "Afastamento";
            }
            if (isFalta()) {
                return "Falta";
            }
            if (temMarcacaoImpar()) {
                return "Marcação ímpar";
            }
            if (periodos.isEmpty() && !marcacoes.isEmpty()) {
                return "Trabalho em dia sem expediente";
            }
            if (periodos.isEmpty()) {
                return jornada == null ? "Sem jornada" : "Folga";
            }
            return "";
        }
    }

    /** Minutes of a period (exit after midnight counts on the next day) less its break. */
    static int minutosPeriodo(Periodo periodo, boolean descontaIntervalo) {
        if (periodo.getHrEntrada() == null || periodo.getHrSaida() == null) {
            return 0;
        }
        int entrada = Datas.minutosDoDia(periodo.getHrEntrada());
        int saida = Datas.minutosDoDia(periodo.getHrSaida());
        int minutos = saida > entrada ? saida - entrada : saida + 24 * 60 - entrada;
        if (descontaIntervalo && periodo.getHrDesconto() != null) {
            minutos -= Datas.minutosDoDia(periodo.getHrDesconto());
        }
        return Math.max(0, minutos);
    }

    Dia dia(int cdFuncionario, Date data) {
        synchronized (dados) {
            Dia dia = new Dia();
            dia.data = Datas.inicioDoDia(data);
            dia.futuro = dia.data.after(Datas.inicioDoDia(new Date()));
            Jornada jornada = dados.jornadaEspecialEm(cdFuncionario, data);
            dia.especial = jornada != null;
            if (jornada == null) {
                jornada = dados.jornadaEm(cdFuncionario, data);
            }
            dia.jornada = jornada;
            if (jornada != null) {
                dia.expediente = dados.buscaExpediente(Dados.expedienteDoDia(jornada, Datas.diaDaSemana(data)));
                dia.periodos = dados.periodosDe(jornada, data);
            }
            dia.feriado = dados.feriadoDoDia(cdFuncionario, data);
            dia.afastamento = dados.buscaAfastamento(cdFuncionario, data);
            dia.marcacoes = dados.marcacoesDoFuncionario(cdFuncionario, data, data, false);

            boolean descontaIntervalo = jornada == null || !"0".equals(jornada.getstDescontoIntervalo());
            if (dia.feriado == null && dia.afastamento == null) {
                for (Periodo periodo : dia.periodos) {
                    dia.previstos += minutosPeriodo(periodo, descontaIntervalo);
                }
            }
            for (int i = 0; i + 1 < dia.marcacoes.size(); i += 2) {
                long entrada = dia.marcacoes.get(i).getDtMarcacao().getTime();
                long saida = dia.marcacoes.get(i + 1).getDtMarcacao().getTime();
                dia.trabalhados += (int) ((saida - entrada) / 60000);
            }
            int diferenca = dia.trabalhados - dia.previstos;
            int tolerancia = jornada == null ? 0 : jornada.getTol_diaria();
            if (Math.abs(diferenca) > tolerancia || dia.isFalta()) {
                if (diferenca > 0) {
                    dia.extras = diferenca;
                } else if (!dia.futuro) {
                    dia.faltas = -diferenca;
                }
            }
            return dia;
        }
    }

    /** Every day from inicio to fim (both included). */
    ArrayList<Dia> dias(int cdFuncionario, Date inicio, Date fim) {
        ArrayList<Dia> lista = new ArrayList<Dia>();
        if (inicio == null || fim == null) {
            return lista;
        }
        for (Date data = Datas.inicioDoDia(inicio); !data.after(Datas.inicioDoDia(fim)); data = Datas.somaDias(data, 1)) {
            lista.add(dia(cdFuncionario, data));
        }
        return lista;
    }

    /**
     * Balance (minutes) of the hour bank at the end of the day ate: the balance of the last
     * closing, plus each finished day's worked minus scheduled time after it (today is not over,
     * so it does not count yet), plus the inventory entries, minus the hours paid ("C": hours
     * bought, or a negative payroll deduction).
     */
    double saldoBancoHoras(int cdFuncionario, Date ate) {
        synchronized (dados) {
            Date fechamento = dados.buscaDataUltFechamento(cdFuncionario);
            double saldo = dados.buscaBancoDeHorasAnterior(cdFuncionario);
            Date fim = Datas.inicioDoDia(ate);
            Date inicio = Datas.somaDias(fechamento, 1);
            if (!dados.dataUltFechamento.containsKey(cdFuncionario)) {
                inicio = fechamento;
            }
            Date ontem = Datas.somaDias(Datas.inicioDoDia(new Date()), -1);
            for (Dia dia : dias(cdFuncionario, inicio, fim.after(ontem) ? ontem : fim)) {
                saldo += dia.saldo();
            }
            for (BancoHoras entrada : dados.entradasBancoHoras(cdFuncionario, inicio, fim)) {
                saldo += Dados.isPagamento(entrada) ? -entrada.getQtHoras() : entrada.getQtHoras();
            }
            return saldo;
        }
    }

    /** Minutes as "HH:MM" (with a sign when negative). */
    static String horas(double minutos) {
        long total = Math.round(Math.abs(minutos));
        return (minutos < 0 ? "-" : "") + String.format("%02d:%02d", total / 60, total % 60);
    }
}
