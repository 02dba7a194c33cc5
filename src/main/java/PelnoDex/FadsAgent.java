/*
 * An agent on a wrapping grid that, on each step, runs one behaviour picked by model flags: fad
 * adoption, age-based synchronisation or two-party voting. If movement is enabled it then tries a
 * one-cell random move. It reads and updates shared model state (agentList, FadAppealArray,
 * FadTally, PartyTally) and finds neighbours through model.getAgentAt on wrapped coordinates. draw
 * colours the agent by fad, party or age, checking the flags in the same order as step.
 */
package PelnoDex;

import cern.jet.random.Uniform;

import java.awt.Color;

import uchicago.src.sim.gui.Drawable;
import uchicago.src.sim.gui.SimGraphics;

public class FadsAgent implements Drawable {
	int x, y, myFad, myOldFad, myParty; 
	double age, fadLike;
	/**
	 * Scales fadLike in the adoption test. It becomes 2.0 once OneChange is seen and nothing in
	 * step sets it back to 1.0.
	 */
	double multiplier;
	boolean changedFad;
	Color newColor;
	private FadsSpace space;
	private PelnoDex_2 model; 

public FadsAgent(FadsSpace ss, PelnoDex_2 model){
	myParty=0;
	myFad=0;
	myOldFad=0;
	fadLike=0.0;
	multiplier=1.0;
	changedFad=false; //only allow one change per step
	space=ss;
	this.model=model;
	}

public void setXY(int x, int y){
	this.x=x;this.y=y;
}
public int getX() {
	return x;
}
public int getY() {
	return y;
}
public void setAge(double age) {
	this.age=age;
}
public double getAge() {
	return age;
}
public void setMyParty(int theParty) {
	myParty=theParty;
}
public int getMyParty() {
	return myParty;
}
public void setMyFad(int theFad) {
	myFad=theFad;
}
public int getMyFad() {
	return myFad;
}
public void setMyOldFad(int theFad) {
	myOldFad=theFad;
}
public int getMyOldFad() {
	return myOldFad;
}

public void step(){
	int dX, dY, newX, newY;
	FadsAgent agent;
	age=age+1.0;
	fadLike=0.0;
	changedFad=false;
	if(model.OneChange== true){multiplier=2.0;}
		if(model.Fads) {
			// The cast applies to age before the division, so age 25.7 with NewFadRate 10 gives
			// 25/10 = 2. Candidates 2 and then 1 are tried, and fad 0 is never a candidate.
			int theFad=(int)age/model.NewFadRate;
			while(theFad>=1) {
				// fadLike restarts from each candidate's base appeal, so scores for different
				// candidates never add together.
				fadLike=model.FadAppealArray[theFad];
			if(!model.Region) {
				for(int i=0; i<model.agentList.size(); i++) {
					agent=(FadsAgent) model.agentList.get(i);
					if(agent.getMyFad()==theFad) {
						// Every agent holding the fad, this one included, adds (100 - 6*appeal)/N.
						// For example, appeal 10 with N 100 adds 0.4 per holder.
						fadLike=fadLike+((100.0-(6.0*model.FadAppealArray[theFad]))/model.agentList.size());
					}
				}
			}
			else {
				// Regional mode multiplies the base appeal by 5 and counts only agents in the
				// RegionSize square, skipping the agent's own cell.
				fadLike=fadLike*5.0;
				for(dX=-(model.RegionSize/2); dX <=(model.RegionSize/2); dX++) {
					for(dY=-(model.RegionSize/2); dY <=(model.RegionSize/2);dY++) {
						if((dX != 0) || (dY != 0)) {
							// get the wrapped coordinates
							newX = (x + dX + space.getXSize()) % space.getXSize();
							newY = (y + dY + space.getYSize()) % space.getYSize();
							agent = model.getAgentAt(newX,newY);
							if (agent != null) {
								if (agent.getMyFad()==theFad){								
									// The divisor is RegionSize squared times cells per agent. For
									// example, a 50x50 grid holding 1250 agents with RegionSize 5
									// gives 25*2 = 50, so with appeal 10 each neighbour holding
									// the fad adds 99/50 = 1.98.
									fadLike=fadLike+((100.0-(.1*model.FadAppealArray[theFad]))/((model.RegionSize*model.RegionSize)*(((double)space.getXSize()*space.getYSize())/model.agentList.size())));
								}
							}
						}
					}
				}
			}
			// The draw is an int from 0 to 100, so a score of 50 passes for draws 0 to 49, which
			// is 50 of 101 outcomes. The tally indices are taken modulo 40.
			if ((multiplier*fadLike > Uniform.staticNextIntFromTo(0,100)) && (myFad!=theFad) && !changedFad) {
				myOldFad=myFad;
				model.FadTally[myFad%40]--;
				model.FadTally[theFad%40]++;
				myFad=theFad;
				// Without OneChange, a lower-numbered candidate tried later in this loop can
				// replace a fad adopted earlier in the same step.
				if (model.OneChange== true){ changedFad=true;} //only allow one change per step
			}
			theFad--;
		}
			
		}
		else if(model.Sync){  //alternating behaviors fireflies
			// Once age passes SyncMax the agent fires: it pushes forward the ages of agents older
			// than 3, then resets its own age to .001.
			if(age>model.SyncMax) {
				if(!model.Region) {
					for(int i=0; i<model.agentList.size(); i++) {
						agent=(FadsAgent) model.agentList.get(i);
						if(agent.getAge()>3.0) {
							agent.setAge(agent.getAge()+.07);
						}
					}
					age=.001;
				}
				else{
					for(dX=-(model.RegionSize/2); dX <=(model.RegionSize/2); dX++) {
						for(dY=-(model.RegionSize/2); dY <=(model.RegionSize/2);dY++) {
							if((dX != 0) || (dY != 0)) {
								// get the wrapped coordinates
								newX = (x + dX + space.getXSize()) % space.getXSize();
								newY = (y + dY + space.getYSize()) % space.getYSize();
								agent = model.getAgentAt(newX,newY);
								if (agent != null){
									if(agent.getAge()>3.0) {
										// Moving agents get a smaller push, 1.26 instead of 1.42.
										if(model.Moving){agent.setAge(agent.getAge()+1.26);}
										else {
										agent.setAge(agent.getAge()+1.42);}
									}
								}
							}
						}
					}
					age=.001;
				}
			}	
		}
		
		/*  nested loops to implement Moran model of voter turn-over 
		 * Voter agent has a given likelihood to change its method
		 * of voting; chance for a given method is equal to the 
		 * fraction of its neighbors that vote that way.
		 */
		else if(model.Voters){
			double PartyZero=.0000001; //small offset keeps the sum from being zero
			double PartyOne=.0000001;
			for(dX=-(model.RegionSize/2); dX <=(model.RegionSize/2); dX++) {
				for(dY=-(model.RegionSize/2); dY <=(model.RegionSize/2);dY++) {
					if((dX != 0) || (dY != 0)) {
						// get the wrapped coordinates
						newX = (x + dX + space.getXSize()) % space.getXSize();
						newY = (y + dY + space.getYSize()) % space.getYSize();
						agent = model.getAgentAt(newX,newY);
						if (agent != null){
							if(agent.getMyParty()==0) {
								PartyZero++;
							}
							else {PartyOne++;}
						}
					}
				}
			}
			// In ModeA the agent settles on a party every step. For example, if 6 of 8 neighbours
			// are party 0 the share is 75, and with SwitchWeight 100 the agent becomes party 0
			// with odds 75/101, otherwise party 1. Tallies change only when the party actually
			// changes.
			if(model.ModeA){
				if((100.0*PartyZero/(PartyZero+PartyOne)>Uniform.staticNextIntFromTo(0, model.SwitchWeight))) {
					if (myParty != 0){
					model.PartyTally[1]--; 
					model.PartyTally[0]++;
					myParty=0;}
				}
				else if(myParty != 1){
				model.PartyTally[0]--;
				model.PartyTally[1]++;
				myParty=1;}
			}
			else if(myParty ==1){
				if(100.0*PartyZero/(PartyZero+PartyOne)>Uniform.staticNextIntFromTo(0, model.SwitchWeight)) {
					model.PartyTally[1]--;
					model.PartyTally[0]++;
					myParty=0;
				}
			}
			else {if(100.0*PartyOne/(PartyZero+PartyOne)>Uniform.staticNextIntFromTo(0, model.SwitchWeight)) {
				model.PartyTally[0]--;
				model.PartyTally[1]++;
				myParty=1;
			}
			}
		}
	
		// Each axis offset is -1, 0 or 1, and the move happens only when getAgentAt returns null
		// for the target cell.
		if(model.Moving) {
			dX=Uniform.staticNextIntFromTo(-1, 1);
			dY=Uniform.staticNextIntFromTo(-1,1);
			// get the wrapped coordinates
			newX = (x + dX + space.getXSize()) % space.getXSize();
			newY = (y + dY + space.getYSize()) % space.getYSize();
			agent = model.getAgentAt(newX,newY);
					if (agent ==null) {
						model.moveAgent(this, newX, newY);
					}
		
		}

	}

public void draw(SimGraphics g) {
	// Each colour channel is the fad index times a fixed factor, modulo 256, so each fad gets a
	// fixed colour.
	if(model.Fads){	g.drawFastRoundRect(new Color((53*myFad)%256, (23*myFad)%256, (41*myFad)%256));} //Arbitrary coloring per fad
	else if(model.Voters){if(myParty==0){g.drawFastRoundRect(Color.magenta);} //Party Zero is Magenta	
	else {g.drawFastRoundRect(Color.green);}} //Party One is Green
	//coloring by age
else if(age>250){g.drawFastRoundRect(Color.magenta);}
else if(age>200){g.drawFastRoundRect(Color.pink);}
else if(age>150){g.drawFastRoundRect(Color.red);}
else if(age>125){g.drawFastRoundRect(Color.orange);}
else if(age>100){g.drawFastRoundRect(Color.yellow);}
else if(age>75){g.drawFastRoundRect(Color.cyan);}
else if(age>50){g.drawFastRoundRect(Color.blue);}
else if(age>30){g.drawFastRoundRect(Color.green);}
else if(age>20){g.drawFastRoundRect(Color.lightGray);}
else if(age>10){g.drawFastRoundRect(Color.gray);}
else if(age>5){g.drawFastRoundRect(Color.darkGray);}
else g.drawFastRoundRect(Color.black);
}
}
