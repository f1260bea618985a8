/*
 * Stand-in for br.com.circuitec.idwordsdk.modulo.ModuloBiometrico (the maker's fingerprint reader
 * SDK, served by no registry). The reader is a device: ConexaoRelogioBiometrico_old only holds a
 * field of this type and calls no member, so the stand-in has none.
 */
package br.com.circuitec.idwordsdk.modulo;

public class ModuloBiometrico {
}
