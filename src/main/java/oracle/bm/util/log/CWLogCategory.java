/*
 * Defines named trace categories as objects that pair a name with a single bit flag, plus the
 * CppFlags table listing the bit values. Each public constant is an Obj built with the same bit as
 * the CppFlags entry of the same name; for example, TIMING carries 0x20000. Providers read the bit
 * through getDesignerCategory to test a category against a mask. Only some of the CppFlags bits
 * have a matching category object.
 */
package oracle.bm.util.log;

public interface CWLogCategory {

  /**
   * Each flag is a distinct power of two, so categories combine into a mask with bitwise OR and
   * are tested with AND. For example, SQL_CLIENT | SQL_BIND is 0x60.
   */
  public static final CWLogCategory STARTUP_DETAILS =  new CWLogCategory.Obj("STARTUP_DETAILS", CppFlags.STARTUP_DETAILS);
  public static final CWLogCategory VERSION_INFO =     new CWLogCategory.Obj("VERSION_INFO", CppFlags.VERSION_INFO);
  public static final CWLogCategory TRANSACTIONS =    new CWLogCategory.Obj("TRANSACTIONS", CppFlags.TRANSACTIONS);
  public static final CWLogCategory SQL_CLIENT =      new CWLogCategory.Obj("SQL_CLIENT", CppFlags.SQL_CLIENT);
  public static final CWLogCategory SQL_BIND =        new CWLogCategory.Obj("SQL_BIND", CppFlags.SQL_BIND);
  public static final CWLogCategory MEM_SOURCE =       new CWLogCategory.Obj("MEM_SOURCE",CppFlags.MEM_SOURCE);
  public static final CWLogCategory MEM_TARGET =       new CWLogCategory.Obj("MEM_TARGET",CppFlags.MEM_TARGET);
  public static final CWLogCategory MEM_INTERNAL =     new CWLogCategory.Obj("MEM_INTERNAL",CppFlags.MEM_INTERNAL);
  public static final CWLogCategory TIMING =          new CWLogCategory.Obj("TIMING", CppFlags.TIMING);
  public static final CWLogCategory USER_PREFERENCES = new CWLogCategory.Obj("USER_PREFERENCES", CppFlags.USER_PREFERENCES);
  public static final CWLogCategory USER_MESSAGES =    new CWLogCategory.Obj("USER_MESSAGES", CppFlags.USER_MESSAGES);


  /**
	 * Bit flags of the trace categories
	 */
  static interface CppFlags {

	public static final int STARTUP_DETAILS = 0x1;
    public static final int VERSION_INFO = 0x2;
    public static final int SQL_SERVER = 0x4;
    public static final int TRANSACTIONS = 0x8;
    public static final int RM_DEBUG = 0x10;
    public static final int SQL_CLIENT = 0x20;
    public static final int SQL_BIND = 0x40;
    public static final int SQL_QUERY_RESULT = 0x80;
    public static final int FUNCT_FLOW = 0x100;
    public static final int FUNCT_TRACE = 0x200;
    public static final int FUNCT_HIGH_LEVEL = 0x400;
    public static final int FUNCT_LOW_LEVEL = 0x800;
    public static final int ASSERT = 0x1000;
    public static final int MEM_REFERENCE = 0x2000;
    public static final int MEM_SOURCE = 0x4000;
    public static final int MEM_TARGET = 0x8000;
    public static final int MEM_INTERNAL = 0x10000;
    public static final int TIMING = 0x20000;
    public static final int USER_PREFERENCES = 0x40000;
	public static final int USER_MESSAGES = 0x80000;
    public static final int RESERVED30 = 0x40000000;
    /**
     * This is the top bit, so the value read as an int is negative: -2147483648.
     */
    public static final int RESERVED31 = 0x80000000; // -- Sign Flag

  }

  /**
   * The flag value for the given trace category
   */
  public int getDesignerCategory();



  /**
   * Each designer category has a short mnemonic name
   * that clearly documents what the value is for
   */
  public String getName();



  /**
   * Fields are set only by the constructor and have no setters, so each constant keeps its name
   * and flag. Since equals is not overridden, two Obj instances match only when they are the same
   * object.
   */
  static class Obj implements CWLogCategory {
	private String m_name;
	private int m_designerCategory;

	public Obj(String p_name, int p_designerCat) {
	  super();
	  m_name = p_name;
	  m_designerCategory = p_designerCat;

	}

	public String getName() {
	  return m_name;
	}

	public int getDesignerCategory() {
	  return m_designerCategory;
	}

  }

}
