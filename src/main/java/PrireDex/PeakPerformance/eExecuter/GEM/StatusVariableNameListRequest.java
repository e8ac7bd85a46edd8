/*
 * Builds a request whose top list holds SVID items, all written with the stored item type
 * svidDataType, which starts at 104. Each bulk setter clears the list first, so a call replaces
 * any earlier SVIDs. The overloads that take an itemType store it before writing, so the new type
 * also applies to later calls.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

import java.util.StringTokenizer;

public class StatusVariableNameListRequest extends SECSMessage {
protected int svidDataType=104;
protected SECSItem m_SV=null;

public StatusVariableNameListRequest() {
	super(1,11,true);
	m_SV=Write("SVID",0,0);
	m_SV.Name("SVID");
}
public StatusVariableNameListRequest(int svidDataType) {
	super(1,11,true);
	this.svidDataType=svidDataType;
	m_SV=Write("SVID",0,0);
	m_SV.Name("SVID");
}

public void Decode() {
	super.Decode();
	m_SV=Item(0);
	if(m_SV!=null) {
		m_SV.Name("SVID");
	}
}

public void Clear() {
	m_SV.Items().clear();
}

public int SVIDDataType() {
	return this.svidDataType;
}

public void SVIDDataType(int value) {
	this.svidDataType=value;
}

public void SVID(int itemType,byte[] svids) {
	this.svidDataType=itemType;
	SVID(svids);
}

public void SVID(int itemType,short[] svids) {
	this.svidDataType=itemType;
	SVID(svids);
}

public void SVID(int itemType,int[] svids) {
	this.svidDataType=itemType;
	SVID(svids);
}

public void SVID(int itemType,long[] svids) {
	this.svidDataType=itemType;
	SVID(svids);
}

public void SVID(int itemType,String[] svids) {
	this.svidDataType=itemType;
	SVID(svids);
}

public void SVID(int itemType,String svids) {
	this.svidDataType=itemType;
	SVID(svids);
}

/**
 * A null array throws NullPointerException at svids.length, and an empty array leaves the list
 * cleared.
 */
public void SVID(byte[] svids) {
	Clear();
	for(int i=0;i<svids.length;i++)
		Write(m_SV,this.svidDataType,svids[i]);
}

public void SVID(short[] svids) {
	Clear();
	for(int i=0;i<svids.length;i++)
		Write(m_SV,this.svidDataType,svids[i]);
}

public void SVID(int[] svids) {
	Clear();
	for(int i=0;i<svids.length;i++)
		Write(m_SV,this.svidDataType,svids[i]);
	}

public void SVID(long[] svids) {
	Clear();
	for(int i=0;i<svids.length;i++)
		Write(m_SV,this.svidDataType,svids[i]);
	}

public void SVID(String[] svids) {
	Clear();
	for(int i=0;i<svids.length;i++)
		Write(m_SV,this.svidDataType,svids[i]);
	}

public void SVID(String svids) {
	Clear();
	// Splits on spaces and commas without producing empty tokens, so "1, 2 3" writes three items:
	// 1, 2 and 3.
	StringTokenizer svid=new StringTokenizer(svids," ,");
	while(svid.hasMoreTokens()) Write(m_SV,this.svidDataType,svid.nextToken());
}

public String SVID(int Index) {
	return Item(m_SV,Index).Value();
}

/**
 * Re-reads the first top-level item into m_SV before counting, and returns 0 when there is no
 * top-level item.
 */
public int SVCount() {
	if(m_SecsItem.Items().size()>0) {
		m_SV=(SECSItem)m_SecsItem.Items().get(0);
		return m_SV.Items().size();
	}
	else {
		return 0;
	}
}
}
