/*
 * Serializable bean describing one networked machine. Its identity and connection numbers are
 * primitive longs, and its address, names, schema and license are Strings. Fields can be set one
 * by one, or seven of them at once through setAll.
 */
package api;

import java.io.Serializable;

public class RepM70DTO implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive longs default to 0 rather than null, so an unset id, port or password reads as 0.
	 */
	private long id;
	private long machineNumber;
	private String ip;
	private String machineUid;
	private String machineName;
	private String companySchema;
	private long port;
	private long password;
	private long fkEnterprise;
	private String license;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getMachineNumber() {
		return machineNumber;
	}
	public void setMachineNumber(long machineNumber) {
		this.machineNumber = machineNumber;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getMachineUid() {
		return machineUid;
	}
	public void setMachineUid(String machineUid) {
		this.machineUid = machineUid;
	}
	public String getMachineName() {
		return machineName;
	}
	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}
	public String getCompanySchema() {
		return companySchema;
	}
	public void setCompanySchema(String companySchema) {
		this.companySchema = companySchema;
	}
	public long getPort() {
		return port;
	}
	public void setPort(long port) {
		this.port = port;
	}
	public long getPassword() {
		return password;
	}
	public void setPassword(long password) {
		this.password = password;
	}
	public long getFkEnterprise() {
		return fkEnterprise;
	}
	public void setFkEnterprise(long fk_enterprise) {
		this.fkEnterprise = fk_enterprise;
	}
	
	/**
	 * Sets seven of the ten fields; id, companySchema and fkEnterprise keep their previous values.
	 * The Long arguments are unboxed on assignment, so passing null for port, password or
	 * machineNumber throws NullPointerException.
	 */
	public void setAll(Long port, Long password, Long machineNumber, String ip, String machineUid, String machineName, String license) {
		this.port = port;
		this.password = password;
		this.machineNumber = machineNumber;
		this.ip = ip;
		this.machineUid = machineUid;
		this.machineName = machineName;
		this.license = license;
	}
	public String getLicense() {
		return license;
	}
	public void setLicense(String license) {
		this.license = license;
	}
	
	@Override
	public String toString() {
		// Prints all ten fields, including password, showing null for unset String fields and 0
		// for unset numbers.
		return "RepM70DTO{"+"id="+id+", machineNumber="+machineNumber+", ip="+ip+", machineUid="+machineUid+", machineName="+machineName+", companySchema="+companySchema+", port="+port+", password="+password+", fkEnterprise="+fkEnterprise+", license="+license+'}';
	}
	
}
