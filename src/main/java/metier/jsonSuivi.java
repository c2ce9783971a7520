package metier;

//Classe permettant de suivre la fin d'un traitement
public class jsonSuivi {

	/**
	 * Starts false. getFinit returns whatever setFinit stored last, so a poller sees the end of
	 * the tracked processing once it is set to true.
	 */
	private volatile boolean finit=false;
	
	public jsonSuivi()
	{
		
	}
	
	public void setFinit(boolean val)
	{
		this.finit=val;
	}
	
	public boolean getFinit()
	{
		return this.finit;
	}
	
}
