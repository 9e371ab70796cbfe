/*
 * Holds only a main method whose body is empty, so running it does nothing.
 */
package oracle.bm.util.log;

public class CWAgentPwd {

  public static void main(String[] args) {


	}
}
