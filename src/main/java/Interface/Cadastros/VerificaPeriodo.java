/*
 * Builds, for an employee and a date, the list of schedule periods with their tolerance windows.
 * Each period becomes a PeriodoComTolerancia holding four clock times as java.sql.Time: entry
 * minus and plus its tolerance, and exit minus and plus its tolerance. A special schedule for the
 * date takes priority over the regular one. The tolerances always come from the regular schedule,
 * either as four separate values or as one daily value. A date with no periods gives an empty
 * list.
 */
package Interface.Cadastros;

import Modelo.Jornada;
import Modelo.Periodo;

import java.sql.SQLException;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class VerificaPeriodo {

	private ConexaoWSImpl conexao;


	public VerificaPeriodo(ConexaoWSImpl conexao) {
		this.conexao = conexao;
	}

	/**
	 * Retorna o array de período correspondente à data da jornada informada
	 * @param cdFuncionario
	 * @param data
	 * @return
	 */
	public ArrayList verificaPeriodo(int cdFuncionario,Date data){
		ArrayList retorno = null;
		Jornada[] jornadas = {null,null};
		Jornada[] jornadasEspeciais = {null,null};
		ArrayList periodoDoDia = null;
		ArrayList periodoDiaAnt = null;

		try {
			jornadasEspeciais = conexao.verificaJornadaEspecial(cdFuncionario, data);
			jornadas = conexao.verificaJornada(cdFuncionario, data);

			// Tolerance type "M", in any case, copies the regular schedule's four separate
			// tolerances onto the special schedule; any other type spreads the daily tolerance
			// over all four.
			if(jornadasEspeciais[0] != null){
				if(jornadas[0] != null){
					if((jornadas[0].getTpTolerancia()).equalsIgnoreCase("M")){
						jornadasEspeciais[0].setTolEntAntes(jornadas[0].getTolEntAntes());
						jornadasEspeciais[0].setTolEntDepois(jornadas[0].getTolEntDepois());
						jornadasEspeciais[0].setTolSaidaAntes(jornadas[0].getTolSaidaAntes());
						jornadasEspeciais[0].setTolSaidaDepois(jornadas[0].getTolSaidaDepois());
					}else{
						jornadasEspeciais[0].setTolEntAntes(jornadas[0].getTol_diaria());
						jornadasEspeciais[0].setTolEntDepois(jornadas[0].getTol_diaria());
						jornadasEspeciais[0].setTolSaidaAntes(jornadas[0].getTol_diaria());
						jornadasEspeciais[0].setTolSaidaDepois(jornadas[0].getTol_diaria());
					}
				}else{
					jornadasEspeciais[0].setTolEntAntes(10);
					jornadasEspeciais[0].setTolEntDepois(10);
					jornadasEspeciais[0].setTolSaidaAntes(10);
					jornadasEspeciais[0].setTolSaidaDepois(10);

				}
			}
			// Regular path: for each boundary, the tolerance type of jornadas[0] decides whether
			// its separate value or its daily value is applied.
			if(jornadasEspeciais[0]==null){
				periodoDoDia = conexao.buscaPeriodos(data, cdFuncionario);

				ArrayList listaPTol = new ArrayList();

				for(int i = 0;i<periodoDoDia.size();i++){
					PeriodoComTolerancia pTol = new PeriodoComTolerancia();
					Periodo p = (Periodo)periodoDoDia.get(i);
					Calendar dtEntrada = Calendar.getInstance();
					// Today's date is only a base, because just the hour and minute are kept.
					// Adding minutes therefore wraps around midnight, e.g. an entry at 00:05 with
					// 10 minutes before gives 23:55.
					dtEntrada.setTime(new Date());
					dtEntrada.set(Calendar.HOUR_OF_DAY,p.getHrEntrada().getHours());
					dtEntrada.set(Calendar.MINUTE,p.getHrEntrada().getMinutes());

					if((jornadas[0].getTpTolerancia()).equalsIgnoreCase("M"))
						dtEntrada.add(Calendar.MINUTE,-jornadas[0].getTolEntAntes());
					else
						dtEntrada.add(Calendar.MINUTE,-jornadas[0].getTol_diaria());

					// The seconds are fixed at zero.
					pTol.setEntradaAntes(new Time(dtEntrada.get(Calendar.HOUR_OF_DAY),dtEntrada.get(Calendar.MINUTE),0));

					// Resets to the scheduled entry, undoing the shift above, so the
					// after-tolerance is added to the entry itself. Example: entry 08:00 with a
					// tolerance of 10 gives 07:50 and 08:10.
					dtEntrada.set(Calendar.HOUR_OF_DAY,p.getHrEntrada().getHours());
					dtEntrada.set(Calendar.MINUTE,p.getHrEntrada().getMinutes());
					if((jornadas[0].getTpTolerancia()).equalsIgnoreCase("M"))
						dtEntrada.add(Calendar.MINUTE,jornadas[0].getTolEntDepois());
					else
						dtEntrada.add(Calendar.MINUTE,jornadas[0].getTol_diaria());

					pTol.setEntradaDepois(new Time(dtEntrada.get(Calendar.HOUR_OF_DAY),dtEntrada.get(Calendar.MINUTE),0));

					Calendar dtSaida = Calendar.getInstance();
					dtSaida.setTime(new Date());
					dtSaida.set(Calendar.HOUR_OF_DAY,p.getHrSaida().getHours());
					dtSaida.set(Calendar.MINUTE,p.getHrSaida().getMinutes());
					if((jornadas[0].getTpTolerancia()).equalsIgnoreCase("M"))
						dtSaida.add(Calendar.MINUTE,-jornadas[0].getTolSaidaAntes());
					else
						dtSaida.add(Calendar.MINUTE,-jornadas[0].getTol_diaria());

					pTol.setSaidaAntes(new Time(dtSaida.get(Calendar.HOUR_OF_DAY),dtSaida.get(Calendar.MINUTE),0));

					// The same reset for the exit, here also restoring the date before the
					// after-tolerance is added.
					dtSaida.setTime(new Date());
					dtSaida.set(Calendar.HOUR_OF_DAY,p.getHrSaida().getHours());
					dtSaida.set(Calendar.MINUTE,p.getHrSaida().getMinutes());
					if((jornadas[0].getTpTolerancia()).equalsIgnoreCase("M"))
						dtSaida.add(Calendar.MINUTE,jornadas[0].getTolSaidaDepois());
					else
						dtSaida.add(Calendar.MINUTE,jornadas[0].getTol_diaria());

					pTol.setSaidaDepois(new Time(dtSaida.get(Calendar.HOUR_OF_DAY),dtSaida.get(Calendar.MINUTE),0));

					listaPTol.add(pTol);
				}
				retorno = listaPTol;
			}else{
				// Special schedule periods take the tolerances set on jornadasEspeciais[0] above:
				// the regular schedule's, or 10 minutes when there is no regular schedule.
				periodoDoDia = conexao.buscaPeriodosJornadaEspecial(data, cdFuncionario);

				ArrayList listaPTol = new ArrayList();

				for(int i = 0;i<periodoDoDia.size();i++){
					PeriodoComTolerancia pTol = new PeriodoComTolerancia();
					Periodo p = (Periodo)periodoDoDia.get(i);
					Calendar dtEntrada = Calendar.getInstance();
					dtEntrada.setTime(new Date());
					dtEntrada.set(Calendar.HOUR_OF_DAY,p.getHrEntrada().getHours());
					dtEntrada.set(Calendar.MINUTE,p.getHrEntrada().getMinutes());

					dtEntrada.add(Calendar.MINUTE,-jornadasEspeciais[0].getTolEntAntes());

					pTol.setEntradaAntes(new Time(dtEntrada.get(Calendar.HOUR_OF_DAY),dtEntrada.get(Calendar.MINUTE),0));

					dtEntrada.set(Calendar.HOUR_OF_DAY,p.getHrEntrada().getHours());
					dtEntrada.set(Calendar.MINUTE,p.getHrEntrada().getMinutes());
					dtEntrada.add(Calendar.MINUTE,jornadasEspeciais[0].getTolEntDepois());

					pTol.setEntradaDepois(new Time(dtEntrada.get(Calendar.HOUR_OF_DAY),dtEntrada.get(Calendar.MINUTE),0));

					Calendar dtSaida = Calendar.getInstance();
					dtSaida.setTime(new Date());
					dtSaida.set(Calendar.HOUR_OF_DAY,p.getHrSaida().getHours());
					dtSaida.set(Calendar.MINUTE,p.getHrSaida().getMinutes());
					dtSaida.add(Calendar.MINUTE,-jornadasEspeciais[0].getTolSaidaAntes());

					pTol.setSaidaAntes(new Time(dtSaida.get(Calendar.HOUR_OF_DAY),dtSaida.get(Calendar.MINUTE),0));

					dtSaida.setTime(new Date());
					dtSaida.set(Calendar.HOUR_OF_DAY,p.getHrSaida().getHours());
					dtSaida.set(Calendar.MINUTE,p.getHrSaida().getMinutes());
					dtSaida.add(Calendar.MINUTE,jornadasEspeciais[0].getTolSaidaDepois());

					pTol.setSaidaDepois(new Time(dtSaida.get(Calendar.HOUR_OF_DAY),dtSaida.get(Calendar.MINUTE),0));

					listaPTol.add(pTol);
				}
				retorno = listaPTol;
			}


		} catch (WebServiceException ex) {
			ex.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return retorno;
	}
}
