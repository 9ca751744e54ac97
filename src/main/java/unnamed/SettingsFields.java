/*
 * Holds a table of twelve handler objects and 192 public int fields, register0 through
 * register191. Each handler receives a reference to this object, so it can reach those fields. The
 * constructor argument picks the set: 1 builds StateTask handlers, and any other value, including
 * 0 or a negative number, builds StateStep handlers. Each handler is created with this object and
 * a small integer. SharedTaskGroup, SharedCallbackGroup and SharedActionGroup appear in both sets,
 * with different integers.
 */
package unnamed;

public final class SettingsFields {
	/**
	 * Typed Object[] so it can hold either a StateTask[] or a StateStep[]; code that casts it back
	 * must know which constructor argument was used. It is assigned only after all twelve handlers
	 * are built, so a handler constructor that reads it through its owner reference sees null.
	 */
	public final Object[] handlers;

	public SettingsFields(int i) {
		switch (i) {
			case 1:
				// Twelve StateTask handlers; TaskPair appears with 0 near the start and 1 later,
				// and TaskSwitch and TaskToggle close the list with 1 and then 0.
				handlers = new StateTask[]{
						new TaskPair(this, 0),
						new SharedTaskGroup(this, 20),
						new TaskHook(this, 16),
						new TaskProbe(this, 11),
						new TaskCallback(this, 13),
						new SharedCallbackGroup(this, 18),
						new SharedActionGroup(this, 19),
						new TaskPair(this, 1),
						new TaskSwitch(this, 1),
						new TaskToggle(this, 1),
						new TaskSwitch(this, 0),
						new TaskToggle(this, 0)
				};
				break;
			default:
				// Twelve StateStep handlers in a matching layout: StepPair with 0 first and 1
				// later, StepSwitch and StepToggle with 1 and then 0 at the end, and the three
				// shared group classes with arguments that differ from the StateTask set.
				handlers = new StateStep[]{
						new StepPair(this, 0),
						new SharedCallbackGroup(this, 1),
						new SharedActionGroup(this, 2),
						new StepHook(this, 2),
						new StepProbe(this, 2),
						new StepCallback(this, 4),
						new SharedTaskGroup(this, 4),
						new StepPair(this, 1),
						new StepSwitch(this, 1),
						new StepToggle(this, 1),
						new StepSwitch(this, 0),
						new StepToggle(this, 0)
				};
		}
	}

	/**
	 * All 192 fields start at 0 because none has an initializer. They are public and mutable, so
	 * any holder of this object, including every handler, may read and write them, and nothing
	 * here synchronizes that access.
	 */
	public int register0;
	public int register1;
	public int register2;
	public int register3;
	public int register4;
	public int register5;
	public int register6;
	public int register7;
	public int register8;
	public int register9;
	public int register10;
	public int register11;
	public int register12;
	public int register13;
	public int register14;
	public int register15;
	public int register16;
	public int register17;
	public int register18;
	public int register19;
	public int register20;
	public int register21;
	public int register22;
	public int register23;
	public int register24;
	public int register25;
	public int register26;
	public int register27;
	public int register28;
	public int register29;
	public int register30;
	public int register31;
	public int register32;
	public int register33;
	public int register34;
	public int register35;
	public int register36;
	public int register37;
	public int register38;
	public int register39;
	public int register40;
	public int register41;
	public int register42;
	public int register43;
	public int register44;
	public int register45;
	public int register46;
	public int register47;
	public int register48;
	public int register49;
	public int register50;
	public int register51;
	public int register52;
	public int register53;
	public int register54;
	public int register55;
	public int register56;
	public int register57;
	public int register58;
	public int register59;
	public int register60;
	public int register61;
	public int register62;
	public int register63;
	public int register64;
	public int register65;
	public int register66;
	public int register67;
	public int register68;
	public int register69;
	public int register70;
	public int register71;
	public int register72;
	public int register73;
	public int register74;
	public int register75;
	public int register76;
	public int register77;
	public int register78;
	public int register79;
	public int register80;
	public int register81;
	public int register82;
	public int register83;
	public int register84;
	public int register85;
	public int register86;
	public int register87;
	public int register88;
	public int register89;
	public int register90;
	public int register91;
	public int register92;
	public int register93;
	public int register94;
	public int register95;
	public int register96;
	public int register97;
	public int register98;
	public int register99;
	public int register100;
	public int register101;
	public int register102;
	public int register103;
	public int register104;
	public int register105;
	public int register106;
	public int register107;
	public int register108;
	public int register109;
	public int register110;
	public int register111;
	public int register112;
	public int register113;
	public int register114;
	public int register115;
	public int register116;
	public int register117;
	public int register118;
	public int register119;
	public int register120;
	public int register121;
	public int register122;
	public int register123;
	public int register124;
	public int register125;
	public int register126;
	public int register127;
	public int register128;
	public int register129;
	public int register130;
	public int register131;
	public int register132;
	public int register133;
	public int register134;
	public int register135;
	public int register136;
	public int register137;
	public int register138;
	public int register139;
	public int register140;
	public int register141;
	public int register142;
	public int register143;
	public int register144;
	public int register145;
	public int register146;
	public int register147;
	public int register148;
	public int register149;
	public int register150;
	public int register151;
	public int register152;
	public int register153;
	public int register154;
	public int register155;
	public int register156;
	public int register157;
	public int register158;
	public int register159;
	public int register160;
	public int register161;
	public int register162;
	public int register163;
	public int register164;
	public int register165;
	public int register166;
	public int register167;
	public int register168;
	public int register169;
	public int register170;
	public int register171;
	public int register172;
	public int register173;
	public int register174;
	public int register175;
	public int register176;
	public int register177;
	public int register178;
	public int register179;
	public int register180;
	public int register181;
	public int register182;
	public int register183;
	public int register184;
	public int register185;
	public int register186;
	public int register187;
	public int register188;
	public int register189;
	public int register190;
	public int register191;
}
