package RenleNor;

public class zvc extends ContainerKeywordParser {
	public static final String KEYWORD = "try";

	public zvc(Keyword keyword) {
		super(keyword);
	}
}
