/*
 * Decides whether an employee's time-clock marking falls inside a schedule period, within
 * tolerance. verificaJornadas fetches the regular and special schedules for the date through the
 * shared ConexaoWSImpl. It then picks which period lists to load (the date's and the previous
 * day's) and passes them, with a two-entry schedule array, to verificaPeriodos, which compares the
 * times. Both methods are synchronized on the instance, and the nested call re-enters the same
 * lock. Web service and SQL failures are printed and reported as false.
 */
package Interface.Cadastros;

import Modelo.Jornada;
import Modelo.Periodo;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class VerificaMarcacao {

	private ConexaoWSImpl conexao;

	public VerificaMarcacao(ConexaoWSImpl conexao) {
		this.conexao = conexao;
	}

	/**
	 * Verifica se a data informada está na jornada ou se as permissões tem justificativa para isso
	 * @param cdFuncionario
	 * @param data
	 * @return
	 */
	public synchronized boolean verificaJornadas(int cdFuncionario, Date data){
		// Starts false, so a path that takes no branch or ends in an exception returns false.
		boolean retorno = false;
		Jornada[] jornadas = {null,null};
		Jornada[] jornadasEspeciais = {null,null};
		ArrayList periodoDoDia = null;
		ArrayList periodoDiaAnt = null;

		try {
			jornadasEspeciais = conexao.verificaJornadaEspecial(cdFuncionario, data);
			jornadas = conexao.verificaJornada(cdFuncionario, data);


			// A special schedule for the date takes the regular schedule's daily tolerance for all
			// four entry and exit tolerances, or 10 minutes when the date has no regular schedule.
			if(jornadasEspeciais[0] != null){
				if(jornadas[0] != null){
					jornadasEspeciais[0].setTolEntAntes(jornadas[0].getTol_diaria());
					jornadasEspeciais[0].setTolEntDepois(jornadas[0].getTol_diaria());
					jornadasEspeciais[0].setTolSaidaAntes(jornadas[0].getTol_diaria());
					jornadasEspeciais[0].setTolSaidaDepois(jornadas[0].getTol_diaria());
				}else{
					jornadasEspeciais[0].setTolEntAntes(10);
					jornadasEspeciais[0].setTolEntDepois(10);
					jornadasEspeciais[0].setTolSaidaAntes(10);
					jornadasEspeciais[0].setTolSaidaDepois(10);
				}
			}

			// With no schedule at all for the date there is no period to match, so the marking
			// is outside the jornada. Otherwise, with no special schedule, jornadas[0] and
			// jornadas[1] are dereferenced without a null check, so both must be present.
			if(jornadasEspeciais[0]==null && jornadas[0]==null){
				return retorno;
			}
			// No special schedule on either entry, so the regular periods are used. When both
			// regular entries share a cdJornada, the date's list also serves as the previous
			// day's, which saves a lookup. Otherwise the previous day's periods are fetched for
			// data minus one calendar day.
			if(jornadasEspeciais[0]==null && jornadasEspeciais[1]== null){
				if(jornadas[0].getCdJornada() == jornadas[1].getCdJornada()){
					periodoDoDia = conexao.buscaPeriodos(data, cdFuncionario);
					periodoDiaAnt = periodoDoDia;
				}else{
					periodoDoDia = conexao.buscaPeriodos(data, cdFuncionario);

					Calendar dataMenos = Calendar.getInstance();
					dataMenos.setTime(data);
					dataMenos.add(Calendar.DATE,-1);

					periodoDiaAnt = conexao.buscaPeriodos(dataMenos.getTime(), cdFuncionario);

				}
				retorno = this.verificaPeriodos(cdFuncionario, data, periodoDoDia, periodoDiaAnt, jornadas);

			}else if(jornadasEspeciais[0]== null){
				if(jornadas[0].getCdJornada() == jornadas[1].getCdJornada()){
					periodoDoDia = conexao.buscaPeriodos(data, cdFuncionario);
					periodoDiaAnt = periodoDoDia;

				}else{
					periodoDoDia = conexao.buscaPeriodos(data, cdFuncionario);

					Calendar dataMenos = Calendar.getInstance();
					dataMenos.setTime(data);
					dataMenos.add(Calendar.DATE,-1);

					periodoDiaAnt = conexao.buscaPeriodos(dataMenos.getTime(), cdFuncionario);

				}
				retorno = this.verificaPeriodos(cdFuncionario, data, periodoDoDia, periodoDiaAnt, jornadas);

			}else if(jornadasEspeciais[1]== null){
				jornadasEspeciais[1] = jornadasEspeciais[0]; //se a segunda for nula a primeira foi atribuida pra ela
				if(jornadasEspeciais[0].getCdJornada() == jornadasEspeciais[1].getCdJornada()){ //se a segunda for nula a primeira foi atribuida pra ela
					periodoDoDia = conexao.buscaPeriodosJornadaEspecial(data, cdFuncionario);
					periodoDiaAnt = periodoDoDia;

				}else{
					periodoDoDia = conexao.buscaPeriodosJornadaEspecial(data, cdFuncionario);

					Calendar dataMenos = Calendar.getInstance();
					dataMenos.setTime(data);
					dataMenos.add(Calendar.DATE,-1);

					periodoDiaAnt = conexao.buscaPeriodosJornadaEspecial(data, cdFuncionario);

				}
				retorno = this.verificaPeriodos(cdFuncionario, data, periodoDoDia, periodoDiaAnt, jornadasEspeciais);
			}

		} catch (WebServiceException ex) {
			ex.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return retorno;
	}


	/**
	 * Verifica se o período de marcação corresponde ao período de jornada ou se as permissões tem justificativa para isso
	 * @param cdFuncionario
	 * @param data
	 * @return
	 */
	public synchronized boolean verificaPeriodos(int cdFuncionario,Date data,ArrayList periodoDoDia,ArrayList periodoDiaAnt,Jornada[] jornadas){
		// Chooses between the previous day's periods and the date's periods. The previous day is
		// used when the marking comes less than 12 hours after that day's latest exit, which
		// covers shifts that cross midnight.
		boolean retorno = false;
		Calendar dataMenos= Calendar.getInstance();
		dataMenos.setTime(data);
		dataMenos.add(Calendar.DATE,-1);

		// Stays at Long.MAX_VALUE when periodoDiaAnt is empty, so the minute value below is far
		// above 720 and only the date's own periods are checked.
		long diferenca = Long.MAX_VALUE;
		// The previous day at 23:59:59 is the reference point for finding the latest exit.
		dataMenos.set(Calendar.HOUR_OF_DAY,23);
		dataMenos.set(Calendar.MINUTE,59);
		dataMenos.set(Calendar.SECOND,59);
		Calendar dataPeriodo = Calendar.getInstance();

		dataPeriodo.set(Calendar.DAY_OF_MONTH,dataMenos.get(Calendar.DAY_OF_MONTH));
		dataPeriodo.set(Calendar.MONTH,dataMenos.get(Calendar.MONTH));
		dataPeriodo.set(Calendar.YEAR,dataMenos.get(Calendar.YEAR));
		Periodo periodoMax = null;

		SimpleDateFormat formatador = new SimpleDateFormat("HH:mm");


		if(!periodoDiaAnt.isEmpty()){
			// Keeps the period whose exit lies closest to that reference, i.e. the previous day's
			// latest exit; the strict comparison keeps the first of equal exits. Example: exits at
			// 12:00 and 22:00 differ from the reference by about 12 h and 2 h, so the 22:00 period
			// is kept.
			for (int i=0;i<periodoDiaAnt.size();i++){
				Periodo periodo = (Periodo) periodoDiaAnt.get(i);
				dataPeriodo.set(Calendar.HOUR_OF_DAY,periodo.getHrSaida().getHours());
				dataPeriodo.set(Calendar.MINUTE,periodo.getHrSaida().getMinutes());

				if((dataMenos.getTimeInMillis()-dataPeriodo.getTimeInMillis()) < diferenca){
					diferenca = dataMenos.getTimeInMillis()-dataPeriodo.getTimeInMillis();
					periodoMax = periodo;
				}
			}

			// Rebuilds that exit as a full timestamp on the previous day with seconds at zero;
			// Date.getYear counts from 1900, hence the +1900.
			Calendar dtPeriodoMax = Calendar.getInstance();
			dtPeriodoMax.set(Calendar.DAY_OF_MONTH,dataMenos.getTime().getDate());
			dtPeriodoMax.set(Calendar.MONTH,dataMenos.getTime().getMonth());
			dtPeriodoMax.set(Calendar.YEAR,dataMenos.getTime().getYear()+1900);
			dtPeriodoMax.set(Calendar.HOUR_OF_DAY,periodoMax.getHrSaida().getHours());
			dtPeriodoMax.set(Calendar.MINUTE,periodoMax.getHrSaida().getMinutes());
			dtPeriodoMax.set(Calendar.SECOND,0);

			Calendar dataMarcacao = Calendar.getInstance();
			dataMarcacao.setTime(data);

			diferenca = dataMarcacao.getTimeInMillis()-dtPeriodoMax.getTimeInMillis();
		}

		// When the date has no periods, nothing is checked, even if the previous day has some, and
		// the result is false.
		if(!periodoDoDia.isEmpty()){
			// Converts milliseconds to whole minutes by long division before the value becomes a
			// double. Example: a last exit at 22:00 and a marking at 08:30 give 630 minutes, under
			// 720, so the previous day's periods are checked; a marking at 10:30 gives 750, so the
			// date's periods are checked.
			double diferenHora = (diferenca/60000);

			if(diferenHora < 720){
				Calendar dtTolAntes = Calendar.getInstance();
				dtTolAntes.setTime(data);
				dtTolAntes.add(Calendar.DATE,-1);

				Calendar dtTolDepois = Calendar.getInstance();
				dtTolDepois.setTime(data);
				dtTolDepois.add(Calendar.DATE,-1);

				// A previous-day period matches when its entry time, or else its exit time, lies
				// within jornadas[1]'s daily tolerance, in minutes on either side of the marking
				// moved back one day. The first match returns true.
				for(int t=0;t<periodoDiaAnt.size();t++){
					Periodo periodo = (Periodo) periodoDiaAnt.get(t);

					dataPeriodo.setTime(data);
					dataPeriodo.add(Calendar.DATE, -1);
					dataPeriodo.set(Calendar.HOUR_OF_DAY,periodo.getHrEntrada().getHours());
					dataPeriodo.set(Calendar.MINUTE,periodo.getHrEntrada().getMinutes());
					// The tolerance window is reset to the marking time, one day back, before it
					// is widened by the tolerance.
					dtTolAntes.setTime(data);
					dtTolAntes.add(Calendar.DATE,-1);
					dtTolDepois.setTime(data);
					dtTolDepois.add(Calendar.DATE,-1);
					dtTolAntes.add(Calendar.MINUTE,-jornadas[1].getTol_diaria());
					dtTolDepois.add(Calendar.MINUTE,jornadas[1].getTol_diaria());

					if((dtTolAntes.getTimeInMillis()<= dataPeriodo.getTimeInMillis()) &&(dataPeriodo.getTimeInMillis()<= dtTolDepois.getTimeInMillis())){
						retorno = true;
						return retorno;
					}else{
						dataPeriodo.set(Calendar.HOUR_OF_DAY,periodo.getHrSaida().getHours());
						dataPeriodo.set(Calendar.MINUTE,periodo.getHrSaida().getMinutes());
						dtTolAntes.setTime(data);
						dtTolAntes.add(Calendar.DATE,-1);
						dtTolDepois.setTime(data);
						dtTolDepois.add(Calendar.DATE,-1);
						dtTolAntes.add(Calendar.MINUTE,-jornadas[1].getTol_diaria());
						dtTolDepois.add(Calendar.MINUTE,jornadas[1].getTol_diaria());
						if((dtTolAntes.getTimeInMillis()<= dataPeriodo.getTimeInMillis()) &&(dataPeriodo.getTimeInMillis()<= dtTolDepois.getTimeInMillis())){
							retorno = true;
							return retorno;
						}
					}
				}

			}else{
				// The marking is 12 hours or more after the previous day's last exit, or there
				// were no previous-day periods, so the date's periods are matched using
				// jornadas[0]'s tolerance.
				Calendar dtTolAntes = Calendar.getInstance();
				dtTolAntes.setTime(data);

				Calendar dtTolDepois = Calendar.getInstance();
				dtTolDepois.setTime(data);

				dataPeriodo.setTime(data);

				for(int t=0;t<periodoDoDia.size();t++){
					Periodo periodo = (Periodo) periodoDoDia.get(t);

					dataPeriodo.setTime(data);
					dataPeriodo.set(Calendar.HOUR_OF_DAY,periodo.getHrEntrada().getHours());
					dataPeriodo.set(Calendar.MINUTE,periodo.getHrEntrada().getMinutes());
					dtTolAntes.setTime(data);
					dtTolDepois.setTime(data);
					dtTolAntes.add(Calendar.MINUTE,-jornadas[0].getTol_diaria());
					dtTolDepois.add(Calendar.MINUTE,jornadas[0].getTol_diaria());

					// Example: a tolerance of 10 and a marking at 08:05 give a window from 07:55
					// to 08:15; a period entering at 08:00 falls inside it, so true is returned.
					if((dtTolAntes.getTimeInMillis()<= dataPeriodo.getTimeInMillis()) &&(dataPeriodo.getTimeInMillis()<= dtTolDepois.getTimeInMillis())){
						retorno = true;
						return retorno;
					}else{
						// The window is reset to the marking time before the exit check, as it is
						// before each entry check.
						dataPeriodo.setTime(data);
						dtTolAntes.setTime(data);
						dtTolDepois.setTime(data);

						dataPeriodo.set(Calendar.HOUR_OF_DAY,periodo.getHrSaida().getHours());
						dataPeriodo.set(Calendar.MINUTE,periodo.getHrSaida().getMinutes());
						dtTolAntes.add(Calendar.MINUTE,-jornadas[0].getTol_diaria());
						dtTolDepois.add(Calendar.MINUTE,jornadas[0].getTol_diaria());
						if((dtTolAntes.getTimeInMillis()<= dataPeriodo.getTimeInMillis()) &&(dataPeriodo.getTimeInMillis()<= dtTolDepois.getTimeInMillis())){
							retorno = true;
							return retorno;
						}
					}
				}
			}
		}

		// False when no period's entry or exit fell inside the window.
		return retorno;
	}

}
