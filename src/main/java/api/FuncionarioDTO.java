/*
 * Serializable bean holding employee data as received: numeric keys and counts as nullable
 * Integers, and dates, status and document numbers as plain Strings. Its only behaviour beyond
 * getters and setters is toString, which prints every field.
 */
package api;

import java.io.Serializable;

public class FuncionarioDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private Integer fk_office;
	/**
	 * Camel-case unlike the other key fields; its setter takes a parameter named fk_enterprise,
	 * and toString labels it fk_enterprise.
	 */
	private Integer fkEnterprise;
	private String name;
	private Integer qtd_sai_dep;
	/**
	 * The field name starts with "get", so its accessors are getGetQtd_sai_ant and
	 * setGetQtd_sai_ant, and the bean property derived from them is named getQtd_sai_ant.
	 */
	private Integer getQtd_sai_ant;
	private Integer qtd_ent_dep;
	/**
	 * Named the same way as getQtd_sai_ant, with accessors getGetQtd_ent_ant and
	 * setGetQtd_ent_ant.
	 */
	private Integer getQtd_ent_ant;
	/**
	 * Dates are kept as unparsed text, so their format is whatever the setter received, and
	 * nothing here validates it.
	 */
	private String joinDate;
	private String status;
	private String pis;
	private String type;
	private String cpf;
	private String enrollment;
	private String dateOfMonthClosure;
	
	public Integer getFk_office() {
		return fk_office;
	}
	public void setFk_office(Integer fk_office) {
		this.fk_office = fk_office;
	}
	public Integer getFkEnterprise() {
		return fkEnterprise;
	}
	public void setFkEnterprise(Integer fk_enterprise) {
		this.fkEnterprise = fk_enterprise;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getQtd_sai_dep() {
		return qtd_sai_dep;
	}
	public void setQtd_sai_dep(Integer qtd_sai_dep) {
		this.qtd_sai_dep = qtd_sai_dep;
	}
	public Integer getGetQtd_sai_ant() {
		return getQtd_sai_ant;
	}
	public void setGetQtd_sai_ant(Integer getQtd_sai_ant) {
		this.getQtd_sai_ant = getQtd_sai_ant;
	}
	public Integer getQtd_ent_dep() {
		return qtd_ent_dep;
	}
	public void setQtd_ent_dep(Integer qtd_ent_dep) {
		this.qtd_ent_dep = qtd_ent_dep;
	}
	public Integer getGetQtd_ent_ant() {
		return getQtd_ent_ant;
	}
	public void setGetQtd_ent_ant(Integer getQtd_ent_ant) {
		this.getQtd_ent_ant = getQtd_ent_ant;
	}
	public String getJoinDate() {
		return joinDate;
	}
	public void setJoinDate(String joinDate) {
		this.joinDate = joinDate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getPis() {
		return pis;
	}
	public void setPis(String pis) {
		this.pis = pis;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCpf() {
		return cpf;
	}
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}
	public String getEnrollment() {
		return enrollment;
	}
	public void setEnrollment(String enrollment) {
		this.enrollment = enrollment;
	}
	public String getDateOfMonthClosure() {
		return dateOfMonthClosure;
	}
	public void setDateOfMonthClosure(String dateOfMonthClosure) {
		this.dateOfMonthClosure = dateOfMonthClosure;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	
	@Override
	public String toString() {
		// Lists all fifteen fields in declaration order, including cpf and pis, and prints null
		// for any field that has not been set.
		return "FuncionarioDTO{" + "id=" + id + ", fk_office=" + fk_office + ", fk_enterprise=" + fkEnterprise + ", name=" + name + ", qtd_sai_dep=" + qtd_sai_dep + ", getQtd_sai_ant=" + getQtd_sai_ant + ", qtd_ent_dep=" + qtd_ent_dep + ", getQtd_ent_ant=" + getQtd_ent_ant + ", joinDate=" + joinDate + ", status=" + status + ", pis=" + pis + ", type=" + type + ", cpf=" + cpf + ", enrollment=" + enrollment + ", dateOfMonthClosure=" + dateOfMonthClosure + '}';
	}
	
}
