package api;

import java.io.Serializable;

/**
 * Answer of the SGPRF API when a connection to a facial collector is opened: whether it worked,
 * the message to show when it did not, and the numbers of the collector now connected.
 */
public class StatusConnectionDTO implements Serializable {

	/**
	 * The value is fixed so that bytes written before a compatible change to the fields still
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = 1L;

	private boolean success;
	private String msg;
	/**
	 * Both machine numbers stay 0 until set, since a long field defaults to 0.
	 */
	private long currentMachineNumber;
	private long currentLocalMachineNumber;

	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public long getCurrentMachineNumber() {
		return currentMachineNumber;
	}
	public void setCurrentMachineNumber(long currentMachineNumber) {
		this.currentMachineNumber = currentMachineNumber;
	}
	public long getCurrentLocalMachineNumber() {
		return currentLocalMachineNumber;
	}
	public void setCurrentLocalMachineNumber(long currentLocalMachineNumber) {
		this.currentLocalMachineNumber = currentLocalMachineNumber;
	}
}
