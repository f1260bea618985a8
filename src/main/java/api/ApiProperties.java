/*
 * Holds connection constants for the remote API: a base URL that the sgprf.url system property
 * overrides when set, a fixed local base URL, and login credential values.
 */
package api;

public class ApiProperties {
	public static final String BASE_URL_API_SGPRF = System.getProperty("sgprf.url", "http://203.0.113.10:17001");
	public static final String BASE_URL_API_SGPRF_LOCAL = "http://localhost:17001";
	public static final String USERNAME_API_SGPRF = "API_USERNAME";
	public static final String PASSWORD_API_SGPRF = "API_PASSWORD";
}
