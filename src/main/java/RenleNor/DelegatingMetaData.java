package RenleNor;

/** Metadata that passes on to its delegate what it does not answer itself. */
public abstract class DelegatingMetaData implements MetaData {
	protected final MetaData delegate;

	protected DelegatingMetaData(DbConnection connection, MetaData delegate) {
		this.delegate = delegate;
	}
}
