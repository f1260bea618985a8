/*
 * Checks license codes in two ways. Instance checks decrypt a license and read either an expiry
 * date or a no-expiry marker from it. They compare that date with the database's current date,
 * fetched once in the constructor. Static checks handle the program license stored in licenca.txt,
 * prompting until a 19-character code is entered. They validate it against this machine's
 * identifier, either locally or through an HTTP license service, and save it on success.
 */
package Controle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import webService.ConexaoWSImpl;

public class VerificaLicenca
{		
	private String dataBanco;
	/**
	 * Host and port of the license service used to build the validation URL.
	 */
	public static String HOST = "sgplicenca.empresa.example:8013";

	Format formatador = new SimpleDateFormat("dd/MM/yyyy");
	Format formatador2 = new SimpleDateFormat("dd/MM/yy");
	
	public VerificaLicenca(ConexaoWSImpl conexao) {
		try{
			// Stored as dd/MM/yyyy to match what compararDatas parses. If the query fails, the
			// error is logged and dataBanco stays null.
			this.dataBanco = formatador.format(conexao.buscaDataAtual());
		} catch (SQLException ex) {
			Logger.getLogger(VerificaLicenca.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	public boolean verificaLicenca(String licenca, String dsSerial, boolean isLocal)
	{
		boolean retorno = false;
		// Local licenses must be exactly 28 characters, and only their first 24 are decrypted;
		// other licenses are decrypted whole.
		if (isLocal && licenca.length() != 28) {
			return false;
		}
		try{
			// descriptografa licenca
			Criptografia c = new Criptografia();
			
			String texto = isLocal ? c.decriptografa(licenca.substring(0, 24)) : c.decriptografa(licenca);
			
			String dataExp = null;
			//formato com digito verificador e serial
			if(StringUtil.getMod10(texto.substring(1)) == Integer.parseInt(texto.substring(0, 1))) {							
				String data = texto.substring(1, 4) + texto.substring(texto.length() - 3);
				String serial = texto.substring(4, texto.length() - 3);
				if (serial.equals(dsSerial)) { 
					if (data.equals("000000")) {
						return true;
					}
					dataExp = data.substring(0, 2) + "/" + data.substring(2, 4) + "/20" + data.substring(4);
				}
			}

			//formato com data seguida de flag
			if (StringUtil.isNullOrEmpty(dataExp)) {
				String data = texto.substring(0, 8);
				String flag = texto.substring(8, 10);

				if (flag.equalsIgnoreCase("55")) {
					return true;
				}
				dataExp = data.substring(0, 2) + "/" + data.substring(2, 4) + "/" + data.substring(4);
			}		
			
			// Valid only while the expiry is at least one whole day after the database date; an
			// expiry equal to today gives 0 and fails. Any exception leaves the result false.
			Long diferenca = this.compararDatas(dataBanco, dataExp);
			if (diferenca > 0) {
				retorno = true;
			}
		}catch(ExceptionCriptografia e) {
			e.printStackTrace();
		} catch (Exception ex) {
			Logger.getLogger(VerificaLicenca.class.getName()).log(Level.SEVERE, null, ex);
		}
		return retorno;
	}

	/**
	 * Counts days from T1 to T2, both dd/MM/yyyy, adding one hour before dividing so a day
	 * shortened by a clock change still counts whole. Example: 01/03/2025 to 03/03/2025 gives 2.
	 * The reversed pair gives -1, since the division truncates toward zero.
	 */
	public Long compararDatas(String T1, String T2)
	{
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		Date d1 = null;
		Date d2 = null;

		try {
			d1 = df.parse(T1);
			d2 = df.parse(T2);
		} catch (ParseException e) {
		}
		long dt = (d2.getTime() - d1.getTime()) + 3600000;
		long dias = dt / (86400000); //Calculando os dias.
		return dias;

	}
	
	public static boolean verificaLicencaSGP() {
		String licenca = null;
		// licenca.txt sits in the parent of the working directory. A missing file is only printed,
		// which leaves licenca null so the prompt below appears.
		String arqPath = new File(System.getProperty("user.dir")).getParent() + "/licenca.txt";
		try {
			FileReader afd = new FileReader(arqPath);
			BufferedReader lerAfd = new BufferedReader(afd);
			licenca = lerAfd.readLine();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// Repeats the prompt until a 19-character code is entered; cancelling returns null and
		// simply asks again.
		while (StringUtil.isNullOrEmpty(licenca) || licenca.length() != 19) {
			licenca = (String) JOptionPane.showInputDialog("Para abrir o programa SGP é necessário\n"
					+ "informar o código da licença do programa:");
		}
		// Only a code that validates is written back to the file, replacing its content.
		if (licencaValidaSGP(licenca)) {
			try {
				FileWriter fw = new FileWriter(arqPath);
				fw.write(licenca);
				fw.flush();
				fw.close();
				return true;
			} catch (IOException ex) {
				ex.printStackTrace();
				return false;
			}
		}
		return false;
	}
	
	public static boolean licencaValidaSGP(String licenca) {
		String msgErro = "";
		try {
			// The 14-character machine identifier is compared with the first 14 decrypted
			// characters; characters from index 17 on give the license type.
			String uid = UniqueComputer.getUid(14);
			System.out.println("Unique Computer: " + uid);
			Criptografia c = new Criptografia();
			String decriptografada = c.decriptografa(licenca);
			String tipo = decriptografada.substring(17);
			String unique = decriptografada.substring(0, 14);
			// Type 98 is decided locally by a case-insensitive match against this machine's
			// identifier, without contacting the service.
			if (tipo.equals("98")) {
				if (!uid.equalsIgnoreCase(unique)) {
					msgErro = "<center><b>Não foi possível realizar a validação da licenca!</b></center>";
					msgErro += "<br>A licença existente não corresponde ao Unique Computer.";
					msgErro += "<br><br>Em caso de dúvidas entre em contato com suporte técnico.";
					JOptionPane.showMessageDialog(null, "<html>" + msgErro + "</html>",
							"Cliente SGP", JOptionPane.ERROR_MESSAGE);
					return false;
				} else {
					return true;
				}
			} 
			// Other types go to the service with the license and identifier URL-encoded. A reply
			// of OK in any letter case accepts; any other reply is shown to the user as HTML error
			// text.
			msgErro = chamaUrl("http://" + HOST + "/SgpWS/licenca/validar?descLicenca="
					+ URLEncoder.encode(licenca, "UTF-8") + "&uid=" + URLEncoder.encode(uid, "UTF-8"));
			if (msgErro.equalsIgnoreCase("OK")) {
				return true;
			} else {
				JOptionPane.showMessageDialog(null, "<html>" + msgErro + "</html>", "Cliente SGP", JOptionPane.ERROR_MESSAGE);
				return false;
			}			
		} catch (IOException ex) {
			ex.printStackTrace();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return true;
		}
	}
	
	public static String chamaUrl(String url) throws IOException {
		URL importacao;
		importacao = new URL(url);
		// The response is decoded as ISO-8859-1 and its lines are joined with no separators, so a
		// multi-line reply becomes one string.
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(importacao.openStream(), "ISO-8859-1"));
		StringBuilder builder = new StringBuilder();
		String retornoJson;
		while ((retornoJson = bufferedReader.readLine()) != null) {
			builder.append(retornoJson);
		}
		bufferedReader.close();
		return new String(builder.toString().getBytes());
	}
}
