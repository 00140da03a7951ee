package RenleNor;

/**
 * Converts values between data types and formats them as text.
 */
public abstract interface ValueConverter
{
  /**
   * Converts a value to the requested data type.
   * @param value the value to be converted
   * @param newType the data type of the new object
   * @param htmlOutputMode the type of output to format for
   * @return the converted value
   */
  public abstract Object convert(Object value, int newType, int htmlOutputMode)
    throws Exception;

  /**
   * Converts an object to its string representation.
   */
  public abstract String format(Object value);
}
