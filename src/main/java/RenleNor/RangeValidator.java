/*
 * Checks a string against optional bounds, either on its length or on its value converted to the
 * field's SQL type. validate converts the text and tests it against min and max when the type is
 * INTEGER, BIGINT, FLOAT or DOUBLE. buildMessage forms the error from whichever bounds are set.
 * Conversions to any other SQL type pass.
 */
package RenleNor;

import java.sql.Types;

/**
 * The Range Validator checks for min-max value intervals.
 * <p>
 * Values that are not strings are treated as valid.
 *
 */
public class RangeValidator implements Validator
{
  /** The minimum value (null if range is open to negative infinity) */
  private final Object min;
  
  /** The maximum value (null if range is open to infinity) */
  private final Object max;
  
  /** If true, measure length instead of value */
  private boolean lengthMode;

  /**
   * Creates a new Range Validator.
   * @param min the minimum value, or null if open range
   * @param max the maximum value, or null if open range
   */
  public RangeValidator(Object min, Object max)
  {
    this(min, max, false);
  }
  
  /**
   * Creates a new Range Validator.
   * @param min the minimum value, or null if open range
   * @param max the maximum value, or null if open range
   * @param lengthMode if true, measure length (size) of values 
   *        instead of the value itself.
   */
  public RangeValidator(Object min, Object max, boolean lengthMode)
  {
    // min and max must be boxed as the converted value's class: Integer in length mode, otherwise
    // Long, Integer, Float or Double to match the SQL type. Any other class makes the casts in
    // validate fail.
    this.min = min;
    this.max = max;
    this.lengthMode = lengthMode;
  } 

  /**
   * Validates the specified value (per the criteria).
   * 
   * @param field
   *          the validation field specification
   * @param value
   *          the value to check. 
   * @param conversion
   *          the value converter
   * @return a validation result.
   */
  @Override
  public ValidationResult validate(ValidationField field, Object value, Conversion conversion) throws ServiceException
  {
    // Marks that no target type was chosen.
    final int ERROR_VALUE = -99;
    
    if (value instanceof String)
    {
      Object convertedValue = null;
      int targetType = ERROR_VALUE;
      
      // check range of length
      if (lengthMode)
      {
        // Length mode always compares as INTEGER. For example, "hello" gives 5; with min 1 and max
        // 3 it fails with "Length of value 'hello' must be between 1 and 3 characters."
        targetType = Types.INTEGER;
        convertedValue = new Integer(((String)value).length());
      }
      else
      {
        String sType = field.typeName;
        // With no type name the value is never converted, convertedValue stays null and the value
        // passes.
        if (!StringUtils.isNullOrEmpty(sType))
        {
          // target the type
          targetType = SqlTypes.fromName(sType);
  
          // convert value to the target type
          try
          {
	          convertedValue = conversion.convert(value, targetType, -1);
          }
          catch (Exception e)
          {
            // Any conversion failure yields this same message, whatever the target type.
            return ValidationResult.error("Value '" + value + "' is not a valid number.");
          }
        }
      }
      
      if (convertedValue != null && targetType != ERROR_VALUE)
      {
        final boolean checkRange =
          targetType == Types.INTEGER
          || targetType == Types.BIGINT
          || targetType == Types.FLOAT
          || targetType == Types.DOUBLE;
        
        if (checkRange)     
        {
          boolean outOfRange = false;
          
          switch (targetType)
          {
            case Types.BIGINT:
            {
              long longValue = ((Long) convertedValue).longValue();
              // Bounds are inclusive: a value equal to min or max passes.
              if (min != null && longValue < ((Long) min).longValue())
                outOfRange = true;
              if (max != null && longValue > ((Long) max).longValue())
                outOfRange = true;
              break;
            }
            case Types.INTEGER:
            {
              int intValue = ((Integer) convertedValue).intValue();
              if (min != null && intValue < ((Integer) min).intValue())
                outOfRange = true;
              if (max != null && intValue > ((Integer) max).intValue())
                outOfRange = true;
              break;
            }
            case Types.FLOAT:
            {
              float floatValue = ((Float) convertedValue).floatValue();
              if (min != null && floatValue < ((Float) min).floatValue())
                outOfRange = true;
              if (max != null && floatValue > ((Float) max).floatValue())
                outOfRange = true;
              break;
            }
            // Reached only for DOUBLE, since checkRange admits just the four listed types.
            default:
            {
              double doubleValue = ((Double) convertedValue).doubleValue();
              if (min != null && doubleValue < ((Double) min).doubleValue())
                outOfRange = true;
              if (max != null && doubleValue > ((Double) max).doubleValue())
                outOfRange = true;
              break;
            }
          }
          
          if (outOfRange)
            return ValidationResult.error(buildMessage(value));
        }
      }
    }
      
    return ValidationResult.valid();  
  } 
  
  private String buildMessage(Object value)
  {
    String s = lengthMode ? "Length of value '" + value + "'" : "Value '" + value + "'";

    // Equal bounds, such as 4 and 4, give "must be exactly 4". Otherwise the value form reads, for
    // example, "Value '12' is out of range [1, 10]."
    if (min != null && max != null)
    {
      if (min.equals(max))
        s += lengthMode
            ? " must be exactly " + min + " characters."
            : " must be exactly " + min + ".";
      else    
        s += lengthMode
            ? " must be between " + min + " and " + max + " characters."
            : " is out of range [" + min + ", " + max + "].";
    }
    else if (min != null)
    {
      s += lengthMode
          ? " must not be less than " + min + " characters."
          : " must not be less than " + min + ".";
    }
    else if (max != null)
    {
      s += lengthMode
          ? " must not exceed " + max + " characters."
          : " must not be greater than " + max + ".";
    }
    else
    {
      // Reached only with both bounds null, which validate never hits, since nothing is then out
      // of range.
      s += lengthMode
          ? " has an invalid length."
          : " is invalid.";
    }
    return s;
  }
}
