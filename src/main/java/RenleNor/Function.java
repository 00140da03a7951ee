package RenleNor;

/** A SQL function; creating it registers it in the registry, whose catalog it reads. */
public abstract class Function {
	protected final SchemaDefinition catalog;
	private final String name;

	/** sqlType is the java.sql.Types code of the result; min/max bound the argument count. */
	protected Function(Registry registry, String name, int sqlType, int minArgs, int maxArgs) {
		this.catalog = registry.getCatalog();
		this.name = name;
		registry.register(this);
	}

	public String getName() {
		return name;
	}

	public abstract Object evaluate(EvalContext context, Object[] parameters) throws Exception;
}
