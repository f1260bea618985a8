/*
 * For each selected collector, fetches the AFD text for the company and date range from the
 * connection and writes it to caminho\AFD<serial>.txt. An existing file is overwritten. Afterwards
 * the folder is opened in explorer and the main panel is cleared. The thread starts itself from
 * the constructor.
 */
package threads;

import Interface.Principal;

import Modelo.Coletor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

public class tRelatorioAFD extends Thread {

    private Principal principal;
    private Integer codEmpresa;
    private Date dtIni, dtFin;
    private String caminho;
    private ArrayList<Coletor> listaColetor;

    public tRelatorioAFD(Principal principal, String caminho, Integer codEmpresa, Date dtIni, Date dtFin, ArrayList<Coletor> listaColetor) {
        this.principal = principal;
        this.codEmpresa = codEmpresa;
        this.dtIni = dtIni;
        this.dtFin = dtFin;
        this.caminho = caminho;
        this.listaColetor = listaColetor;
        start();
    }

    @Override
    public void run() {
        try {
            for (Coletor coletor : listaColetor) {
                String conteudo = principal.getConexao().arquivoAFD(codEmpresa, dtIni, dtFin,coletor.getDsSerialRep());
                // The path is joined with a backslash, Windows-style.
                File file = new File(caminho + "\\AFD" + coletor.getDsSerialRep()+ ".txt");
                file.createNewFile();
                FileOutputStream arqOutPut = new FileOutputStream(file, false);
                // getBytes uses the platform default charset.
                arqOutPut.write(conteudo.getBytes());
                arqOutPut.flush();
                arqOutPut.close();
            }
            Runtime.getRuntime().exec(new String[]{"explorer", caminho});

        } catch (Exception e) {
            // A single catch wraps the loop, so one failure skips the remaining collectors and the
            // folder opening, but the panel is still cleared.
            e.printStackTrace();

        }
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }
}
