package RenleNor;

/** A SQL function; creating it registers it in the registry, whose catalog it reads. */
public abstract class Function {
	protected final SchemaDefinition catalog;
	private final String name;
	private final int minArgs;
	private final int maxArgs;

	/** sqlType is the java.sql.Types code of the result (12 = VARCHAR). */
	protected Function(Registry registry, String name, int sqlType, int minArgs, int maxArgs) {
		this.catalog = registry.getCatalog();
		this.name = name;
		this.minArgs = minArgs;
		this.maxArgs = maxArgs;
		registry.register(this);
	}

	public String getName() {
		return name;
	}

	/** Checks the argument count, then evaluates. */
	public Object call(EvalContext context, Object[] parameters) throws Exception {
		if (parameters.length < minArgs || parameters.length > maxArgs) {
			throw new EngineException("ARGS", name + " takes " + minArgs + " to " + maxArgs + " arguments");
		}
		return evaluate(context, parameters);
	}

	public abstract Object evaluate(EvalContext context, Object[] parameters) throws Exception;
}
