/*
 * Single-method contract that reports, as a boolean, whether something changed.
 */
package Controle;

public interface VerificaAlteracao
{
	public boolean verificaAlteracao();
}
