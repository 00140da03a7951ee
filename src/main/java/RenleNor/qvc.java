package RenleNor;

public class qvc extends ContainerKeywordParser {
	public static final String KEYWORD = "if";

	public qvc(Keyword keyword) {
		super(keyword);
	}
}
