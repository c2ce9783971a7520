package metier;

/**
 * One line of the statistics screen: a description, the variable whose value it shows, and an
 * image.
 */
public class Stat {

	private String desc;
	private Variable variable;
	private int image;

	public Stat(String desc, Variable variable, int image) {
		this.desc = desc;
		this.variable = variable;
		this.image = image;
	}

	public String getDesc() {
		return desc;
	}

	public Variable getVariable() {
		return variable;
	}

	public int getImage() {
		return image;
	}
}
