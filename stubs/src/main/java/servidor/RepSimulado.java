/*
 * Part of the SGP server stand-in (see ServidorSGP): one simulated REP time clock (a device the
 * real server commands over the network), known by its serial. It holds what the device holds:
 * its employees, their cards, fingerprints and passwords, its clock and daylight-saving settings,
 * the progress of a long operation and its punch memory. The punch memory is filled by a test's
 * or a try's own call (registraMarcacao: people punching the clock); each punch gets the next
 * NSR and stays in memory, as on a fiscal REP; downloads copy the punches not yet downloaded.
 */
package servidor;

import Modelo.StatusProcesso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RepSimulado {

    /** Punches the memory holds before it is full. */
    static final int CAPACIDADE_MEMORIA = 100000;

    /** A card held on the device: kind ("O" optical, "R" RFID) and number. */
    static class CartaoRep {
        String pis;
        String tipo;
        String id;
    }

    /** A fingerprint held on the device: its id and the finger's description. */
    static class DigitalRep {
        String pis;
        int id;
        String dedo;
    }

    /** A punch in the REP's memory. */
    public static class MarcacaoRep {
        public final int nsr;
        public final String pis;
        public final Date data;

        MarcacaoRep(int nsr, String pis, Date data) {
            this.nsr = nsr;
            this.pis = pis;
            this.data = data;
        }
    }

    final String serial;
    /** Employees on the device: PIS (as normalised by Dados.pisNormalizado) to {PIS, name}. */
    final Map<String, String[]> funcionarios = new LinkedHashMap<String, String[]>();
    final ArrayList<CartaoRep> cartoes = new ArrayList<CartaoRep>();
    final ArrayList<DigitalRep> digitais = new ArrayList<DigitalRep>();
    /** Passwords on the device: PIS to password id. */
    final Map<String, String> senhas = new LinkedHashMap<String, String>();
    final ArrayList<MarcacaoRep> memoria = new ArrayList<MarcacaoRep>();
    private int ultimoNsr = 0;
    /** NSR of the last punch already downloaded. */
    int ultimoNsrBaixado = 0;
    private int ultimoIdDigital = 0;
    /** Difference between the device clock and this machine's clock. */
    private long diferencaRelogio = 0;
    String ajusteAutomaticoHV = "N";
    Date inicioHV;
    Date fimHV;
    String cartaoApresentado;
    String nomeEmpregador;
    StatusProcesso statusProcesso = new StatusProcesso();

    RepSimulado(String serial) {
        this.serial = serial;
    }

    public String getSerial() {
        return serial;
    }

    /** The device clock now. */
    public synchronized Date getDataHora() {
        return new Date(System.currentTimeMillis() + diferencaRelogio);
    }

    synchronized void setDataHora(Date data) {
        diferencaRelogio = data == null ? 0 : data.getTime() - System.currentTimeMillis();
    }

    /** A person punches: the punch gets the next NSR (the device clock when data is null). */
    public synchronized MarcacaoRep registraMarcacao(String pis, Date data) {
        MarcacaoRep marcacao = new MarcacaoRep(++ultimoNsr, pis, data == null ? getDataHora() : data);
        memoria.add(marcacao);
        return marcacao;
    }

    /** A card is held to the reader. */
    public synchronized void apresentaCartao(String tag) {
        cartaoApresentado = tag;
    }

    /** Every punch in memory (a copy of the list). */
    public synchronized ArrayList<MarcacaoRep> getMemoria() {
        return new ArrayList<MarcacaoRep>(memoria);
    }

    /** Whether the employee of that PIS is on the device. */
    public synchronized boolean temFuncionario(String pis) {
        return funcionarios.containsKey(Dados.pisNormalizado(pis));
    }

    synchronized void cadastraFuncionario(String pis, String nome) {
        funcionarios.put(Dados.pisNormalizado(pis), new String[]{pis, nome});
    }

    /** Removes the employee and every means of his from the device. */
    synchronized void removeFuncionario(String pis) {
        String chave = Dados.pisNormalizado(pis);
        funcionarios.remove(chave);
        senhas.remove(chave);
        for (Iterator<CartaoRep> it = cartoes.iterator(); it.hasNext();) {
            if (chave.equals(Dados.pisNormalizado(it.next().pis))) {
                it.remove();
            }
        }
        for (Iterator<DigitalRep> it = digitais.iterator(); it.hasNext();) {
            if (chave.equals(Dados.pisNormalizado(it.next().pis))) {
                it.remove();
            }
        }
    }

    synchronized CartaoRep cartao(String id) {
        for (CartaoRep cartao : cartoes) {
            if (cartao.id.equals(id)) {
                return cartao;
            }
        }
        return null;
    }

    synchronized void adicionaCartao(String pis, String tipo, String id) {
        CartaoRep cartao = new CartaoRep();
        cartao.pis = pis;
        cartao.tipo = tipo;
        cartao.id = id;
        cartoes.add(cartao);
    }

    synchronized void removeCartao(String pis, String id) {
        for (Iterator<CartaoRep> it = cartoes.iterator(); it.hasNext();) {
            CartaoRep cartao = it.next();
            if (cartao.id.equals(id) && (pis == null || Dados.pisNormalizado(pis).equals(Dados.pisNormalizado(cartao.pis)))) {
                it.remove();
            }
        }
    }

    /** Stores a fingerprint of that finger: a new id, or the given one when it is free. */
    synchronized int adicionaDigital(String pis, String dedo, int idDesejado) {
        int id = idDesejado;
        if (id <= 0 || digital(id) != null) {
            id = ++ultimoIdDigital;
        }
        ultimoIdDigital = Math.max(ultimoIdDigital, id);
        DigitalRep digital = new DigitalRep();
        digital.pis = pis;
        digital.id = id;
        digital.dedo = dedo;
        digitais.add(digital);
        return id;
    }

    synchronized DigitalRep digital(int id) {
        for (DigitalRep digital : digitais) {
            if (digital.id == id) {
                return digital;
            }
        }
        return null;
    }

    synchronized void removeDigital(int id) {
        for (Iterator<DigitalRep> it = digitais.iterator(); it.hasNext();) {
            if (it.next().id == id) {
                it.remove();
            }
        }
    }

    synchronized int qtdeCartoes(String tipo) {
        int quantidade = 0;
        for (CartaoRep cartao : cartoes) {
            if (tipo.equals(cartao.tipo)) {
                quantidade++;
            }
        }
        return quantidade;
    }

    /** Employees, means and settings are erased; the punch memory (fiscal) stays. */
    synchronized void limpa() {
        funcionarios.clear();
        cartoes.clear();
        digitais.clear();
        senhas.clear();
    }

    /** Punches not downloaded yet (every punch when todas), and marks them downloaded. */
    synchronized ArrayList<MarcacaoRep> baixa(boolean todas) {
        ArrayList<MarcacaoRep> lista = new ArrayList<MarcacaoRep>();
        for (MarcacaoRep marcacao : memoria) {
            if (todas || marcacao.nsr > ultimoNsrBaixado) {
                lista.add(marcacao);
            }
        }
        ultimoNsrBaixado = ultimoNsr;
        return lista;
    }

    /** True when the device clock is within the daylight-saving dates it holds. */
    synchronized boolean isEmHorarioVerao() {
        if (inicioHV == null || fimHV == null) {
            return false;
        }
        Date hoje = Datas.inicioDoDia(getDataHora());
        return !hoje.before(Datas.inicioDoDia(inicioHV)) && hoje.before(Datas.inicioDoDia(fimHV));
    }

    synchronized String textoData(Date data) {
        return data == null ? null : new SimpleDateFormat("dd/MM/yyyy").format(data);
    }
}
