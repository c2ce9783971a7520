/*
 * Holds one Creature reference, set at construction and replaceable through its setter.
 */
package metier;

public class ReproductionStock {
	
	private Creature laCrea;

	public Creature getLaCrea() {
		return laCrea;
	}

	public void setLaCrea(Creature laCrea) {
		this.laCrea = laCrea;
	}
	
	public ReproductionStock(Creature laCrea)
	{
		this.laCrea=laCrea;		
	}

}
