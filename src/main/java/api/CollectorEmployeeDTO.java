/*
 * Serializable bean holding a Long id, three Integer reference numbers and an enterprise name,
 * each with a plain getter and setter.
 */
package api;

import java.io.Serializable;

public class CollectorEmployeeDTO implements Serializable {
	
	/**
	 * Fixed version number that Java serialization checks when a stored or sent object is read
	 * back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Wrapper types let every field stay null when a value is absent, instead of defaulting to 0.
	 */
	private Long id;
	private Integer fk_repm70;
	private Integer fk_funcionario;
	private Integer employee_id_rep;
	
	private String enterprise_name;
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Integer getFk_repm70() {
		return fk_repm70;
	}
	public void setFk_repm70(Integer fk_repm70) {
		this.fk_repm70 = fk_repm70;
	}
	public Integer getFk_funcionario() {
		return fk_funcionario;
	}
	public void setFk_funcionario(Integer fk_funcionario) {
		this.fk_funcionario = fk_funcionario;
	}
	public Integer getEmployee_id_rep() {
		return employee_id_rep;
	}
	public void setEmployee_id_rep(Integer employee_id_rep) {
		this.employee_id_rep = employee_id_rep;
	}
	public String getEnterprise_name() {
		return enterprise_name;
	}
	public void setEnterprise_name(String enterprise_name) {
		this.enterprise_name = enterprise_name;
	}
	
}
