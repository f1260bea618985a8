/*
 * Static helpers for the server's local files: choosing the program-data folder, deleting
 * directory trees, copying files, writing text files and pruning old files by age. Saving settings
 * serializes the information object to conf/servidor.conf under the working directory, then writes
 * a plain-text summary, info.txt, into that same folder through createFile. The only shared state
 * is the path separator and the OS version, both read once when the class loads.
 */
package Controle;

import Modelo.Informacoes52;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileUtils {

    public static final String SEPARATOR = System.getProperty("file.separator");
    /**
     * Read once when the class loads; getDirDriveSGP compares it against 6.0 to pick the base
     * folder.
     */
    private static Double versaoWindows = Double.parseDouble(System.getProperty("os.version"));

    /**
     * Versions of 6.0 or higher resolve to the ProgramData environment folder and lower ones to
     * APPDATA, always followed by a backslash and SGP.
     */
    public static String getDirDriveSGP() {
        if (versaoWindows >= 6.0) {
            return System.getenv("ProgramData") + "\\SGP";
        } else {
            return System.getenv("APPDATA") + "\\SGP";
        }
    }

    /**
     * Deletes depth-first: every child is removed before the directory itself. The first child
     * that cannot be deleted stops the walk and returns false, leaving the rest in place. A plain
     * file is simply deleted.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        return dir.delete();
    }

    /**
     * Overwrites conf/servidor.conf with the serialized object, then passes that file's absolute
     * path to saveInfoTxt. Because the path names an existing file, createFile places info.txt in
     * the conf folder beside it.
     */
    public static void gravarArqInf(Informacoes52 informacoes) throws IOException, FileNotFoundException {
        File file = new File(System.getProperty("user.dir") + "/conf/servidor.conf");
        FileOutputStream arquivoSaida = new FileOutputStream(file);
        ObjectOutputStream saida = new ObjectOutputStream(arquivoSaida);
        saida.writeObject(informacoes);
        saida.flush();
        saida.close();
        saveInfoTxt(informacoes, file.getAbsolutePath());
    }

    public static void gravarMsgUltBackup(String texto, String dir) throws IOException, FileNotFoundException {
        FileWriter writer = new FileWriter(dir);
        writer.write(texto);
        // The PrintWriter wraps the writer so that closing it flushes and closes the FileWriter
        // underneath. The file at dir is replaced, not appended to.
        PrintWriter saida = new PrintWriter(writer);
        saida.flush();
        saida.close();
    }

    public static void copyFile(File src, File dst) throws IOException {
        // Tenta excluir o arquivo caso já exista
        if (dst.exists()) {
            // An existing destination is removed before the copy starts.
            dst.delete();
        }
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int len;
        // Copies in 1024-byte chunks until read reports no more bytes, which is -1 at end of
        // stream.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }

    public static void saveInfoTxt(Informacoes52 informacoes, String caminho) {
        // Builds key=value text with one entry per line: the program version, then the RMI,
        // equipment, database and clock ports in that order, each under the key port.
        String aux = "version=" + informacoes.getVersaoProgServidor();
        aux = aux + getQuebraLinha(1) + "port=" + informacoes.getPortaRmi();
        aux = aux + getQuebraLinha(1) + "port=" + informacoes.getPortaEquipamento();
        aux = aux + getQuebraLinha(1) + "port=" + informacoes.getPortaBanco();
        aux = aux + getQuebraLinha(1) + "port=" + informacoes.getPortaRelogio();
        // caminho may be a file or a directory; createFile resolves it to the folder that receives
        // info.txt.
        createFile(aux, caminho, "info.txt");

    }

    /**
     * Returns qtd copies of the platform line separator; zero or a negative count gives an empty
     * string.
     */
    public static String getQuebraLinha(int qtd) {
        String retorno = "";
        for (int i = 0; i < qtd; i++) {
            retorno += System.getProperty("line.separator");
        }
        return retorno;
    }

    /**
     * Writes texto to nomeArq, replacing any existing file. A missing diretorio is created as a
     * single directory level, and one that names an existing file is replaced by its parent
     * folder. I/O errors are logged and not rethrown.
     */
    public static void createFile(String texto, String diretorio, String nomeArq) {
        try {
            File dir = new File(diretorio);
            if (!dir.exists()) {
                dir.mkdir();
            }
            String caminho;
            if (dir.isFile()) {
                caminho = dir.getParent();
            } else {
                caminho = dir.getAbsolutePath();
            }
            FileWriter writer = new FileWriter(new File(caminho + SEPARATOR + nomeArq));
            writer.write(texto);
            writer.flush();
            writer.close();
        } catch (IOException ex) {
            Logger.getLogger(FileUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Apaga o aquivos anteriores a quantidade passada como parametro
     * 
     * @param diretorio - Diretorio onde os arquivos são salvos
     * @param qtd - quantidade de dias para limpar os arquivos anteriores.
     */
    public static synchronized void apagarArquivosAntigos(File diretorio, int qtd) {
        try {
            // Synchronized on the class, so concurrent cleanups do not overlap. Nothing is deleted
            // unless the folder holds more than qtd entries. A failure, including a folder that
            // cannot be listed, is only printed.
            File[] files = diretorio.listFiles();
            //Caso existam mais arquivos que a quantidade informada
            if (files.length > qtd) {
                //Estrutura de repetição para apagar os arquivos
                for (int i = 0; i < files.length; i++) {
                    Date dArq = new Date(files[i].lastModified());
                    Date dHoje = new Date();
                    // Age in whole days after adding one hour, so a day shortened by a clock
                    // change still counts. Example: a file modified 2 days 23.5 hours ago gives 3
                    // days 0.5 hours, which truncates to 3, so it is deleted when qtd is 2.
                    long dt = dHoje.getTime() - dArq.getTime() + 3600000;
                    int dias = (int) (dt / 86400000L);
                    if (dias > qtd) {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Falha ao apagar aquivos de log!");
            e.printStackTrace();
        }
    }
}
