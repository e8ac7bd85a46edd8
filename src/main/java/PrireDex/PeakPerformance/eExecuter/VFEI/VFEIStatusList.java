/*
 * Builds and reads a STATUS_LIST message that carries a lot ID, a recipe ID and a list of named
 * status variables, held as children of one container item. The constructors create the three
 * items through the inherited Write and keep the references. The getters and setters then work
 * directly on those references. Every Variable setter tags its value with a type code and ends in
 * one name-keyed upsert inside the container. After receiving, Parse re-points the three fields at
 * the parsed items.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEIStatusList extends VFEIMessage {
    private VFEIItem m_StatusVariables = null;
    private VFEIItem m_LotID = null;
    private VFEIItem m_RecipeID = null;
	
	
	/**
	 * The two constructors differ only in the type of transaction ID handed to the inherited TID
	 * setter. The variable container is written last with code 0, the same code FindVariable uses
	 * when it has to create one.
	 */
	public VFEIStatusList(long TID) {
		super(  "STATUS_LIST",  "R" );
		TID(TID);
		
		m_LotID = Write(VFEIVariables.LOT_ID, 64 );
		m_RecipeID = Write(VFEIVariables.RECIPE_ID, 64 );
		
		m_StatusVariables = Write(VFEIVariables.STATUS_VARIABLE, 0);
	}

	public VFEIStatusList(String TID) {
		super(  "STATUS_LIST",  "R" );
		TID(TID);
		
		m_LotID = Write(VFEIVariables.LOT_ID, 64 );
		m_RecipeID = Write(VFEIVariables.RECIPE_ID, 64 );
		
		m_StatusVariables = Write(VFEIVariables.STATUS_VARIABLE, 0);
	}
    
    public String LotID() {
        return m_LotID.Value();
    }
    public void LotID(String value) {
        m_LotID.Value(value);
    }

    public String RecipeID() {
        return m_RecipeID.Value();
    }
    public void RecipeID(String value) {
        m_RecipeID.Value(value);
    }

    /**
     * Empties the container's children in place, so the container stays in the message and later
     * Variable calls add to the same item.
     */
    public void ClearList() {
    	m_StatusVariables.Items().clear();
    }

    /**
     * Each single-value overload pairs a Java type with a fixed code (boolean 36, byte 32, short
     * 104, int 112, long 176, float 144, double 128, String 64). It then delegates to the dataType
     * overloads below, which widen byte, short and int to long and float to double.
     */
    public void Variable(String Name, boolean value) {
        Variable(Name, 36, value);
    }
    public void Variable(String Name, byte value) {
    	Variable(Name, 32, value);
    }
    public void Variable(String Name, short value) {
    	Variable(Name, 104, value);
    }
    public void Variable(String Name, int value) {
    	Variable(Name, 112, value);
    }
    public void Variable(String Name, long value) {
    	Variable(Name, 176, value);
    }
    public void Variable(String Name, float value) {
        Variable(Name, 144, value);
    }
    public void Variable(String Name, double value) {
        Variable(Name, 128, value);
    }
    public void Variable(String Name, String value) {
        Variable(Name, 64, value);
    }

    /**
     * Sign-extends each byte into a long array, so {-1, 5} becomes {-1L, 5L}; a null array throws
     * NullPointerException at value.length before anything is written.
     */
    public void Variable(String Name, byte[] value) {
        long[] v = new long[value.length];
        for (int i = 0; i < value.length; i++) {
            v[i] = value[i];
        }
        Variable(Name, 32, v);
    }
    public void Variable(String Name, short[] value) {
        long[] v = new long[value.length];
        for (int i = 0; i < value.length; i++) {
            v[i] = value[i];
        }
        Variable(Name, 104, v);
    }
    public void Variable(String Name, int[] value) {
        long[] v = new long[value.length];
        for (int i = 0; i < value.length; i++) {
            v[i] = value[i];
        }
        Variable(Name, 112, v);
    }
    public void Variable(String Name, long[] value) {
        Variable(Name, 176, value);
    }

    /**
     * Widening keeps the float's exact binary value, so 0.1f arrives as 0.10000000149011612 rather
     * than 0.1, while the item still gets the float code 144.
     */
    public void Variable(String Name, float[] value) {
        double[] v = new double[value.length];
        for (int i = 0; i < value.length; i++) {
            v[i] = value[i];
        }
        Variable(Name, 144, v);
    }
    public void Variable(String Name, double[] value) {
        Variable(Name, 128, value);
    }

    public void Variable(String Name, int dataType, byte value) {
        Variable(Name, dataType, (long)value);
    }
    public void Variable(String Name, int dataType, short value) {
        Variable(Name, dataType, (long)value);
    }
    public void Variable(String Name, int dataType, int value) {
        Variable(Name, dataType, (long)value);
    }
    public void Variable(String Name, int dataType, float value) {
        Variable(Name, dataType, (double)value);
    }

    /**
     * Upsert shared by the overloads: when Find returns nothing, a new child is created with this
     * dataType, given the value and appended. When a child with that name exists, only its value
     * is replaced and dataType goes unused.
     */
    public void Variable(String Name, int dataType, long[] value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType);
            item.Value(value);
            m_StatusVariables.Add(item);
        } else {
            item.Value(value);
        }
    }
    /**
     * Takes no dataType; new items get 36, the code the boolean scalar overload passes.
     */
    public void Variable(String Name, boolean[] value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, 36);
            item.Value(value);
            m_StatusVariables.Add(item);
        } else {
            item.Value(value);
        }
    }
    public void Variable(String Name, int dataType, double[] value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType);
            item.Value(value);
            m_StatusVariables.Add(item);
        } else {
            item.Value(value);
        }
    }
	public void Variable(String Name, int dataType, boolean value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType, value);
            m_StatusVariables.Add(item);
        } else {
            item.Value(value);
        }
	}
	public void Variable(String Name, int dataType, long value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType, value);
            m_StatusVariables.Add(item);
        } else {
            item.Value(value);
        }
	}
    public void Variable(String Name, int dataType, String value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType, value);
            m_StatusVariables.Add(item);
        } else {
            item.Value(value);
        }
    }
    public void Variable(String Name, int dataType, double value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType, value);
            m_StatusVariables.Add(item);
        } else {
            item.Value(value);
        }
    }
	
    /**
     * Creates and attaches a REPORT_DATA container when the field is null, so the upsert has a
     * parent to search and add to.
     */
    private VFEIItem FindVariable(String Name) {
        if (m_StatusVariables == null) {
            m_StatusVariables = new VFEIItem(VFEIVariables.REPORT_DATA, 0);
            m_Item.Add(m_StatusVariables);
        }
        return m_StatusVariables.Find(Name);
    }
    
    /**
     * Unlike FindVariable, lookups never create a container; they return null when there is none.
     */
    public VFEIItem Variable(String Name) {
        VFEIItem vfeiItem = null;
        if (m_StatusVariables != null) {
            vfeiItem = Item(m_StatusVariables, Name);
        }
        return vfeiItem;
    }
    public VFEIItem Variable(int Index) {
        VFEIItem vfeiItem = null;
        if (m_StatusVariables != null) {
            vfeiItem = Item(m_StatusVariables, Index);
        }
        return vfeiItem;
    }
    /**
     * Returns null both when there is no container and when nothing matches, so callers cannot
     * tell those cases apart.
     */
    public String VariableValue(String Name) {
        VFEIItem vfeiItem = null;
        if (m_StatusVariables != null) {
            vfeiItem = Item(m_StatusVariables, Name);
        }
        if (vfeiItem != null) {
            return vfeiItem.Value();
        }
        return null;
    }
    public String VariableValue(int Index) {
        VFEIItem vfeiItem = null;
        if (m_StatusVariables != null) {
            vfeiItem = Item(m_StatusVariables, Index);
        }
        if (vfeiItem != null) {
            return vfeiItem.Value();
        }
        return null;
    }
    public int VariableCount() {
        if (m_StatusVariables != null && m_StatusVariables.Items().size() > 0) {
            return m_StatusVariables.Items().size();
        }
        return 0;
    }

	/**
	 * super.Parse() runs before the Item lookups. A name missing from the message leaves its field
	 * on the item the constructor wrote.
	 */
	public void Parse() {
		super.Parse();
        VFEIItem item = Item(VFEIVariables.LOT_ID);
        if (item != null) {
            m_LotID = item;
        }
        item = Item(VFEIVariables.RECIPE_ID);
        if (item != null) {
            m_RecipeID = item;
        }
        item = Item(VFEIVariables.STATUS_VARIABLE);
        if (item != null) {
        	m_StatusVariables = item;
        }
	}
}
