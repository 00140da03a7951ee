package RenleNor;

/** Checks a field's value. */
public interface Validator {
	ValidationResult validate(ValidationField field, Object value, Conversion conversion) throws ServiceException;
}
