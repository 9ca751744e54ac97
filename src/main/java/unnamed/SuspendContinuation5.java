package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {

		public byte[] bytes;

		public Object result;

		public int label;

		public final CoroutineOwner owner;

		public SuspendContinuation5(CoroutineOwner coroutineOwner, ContinuationBase continuationBase) {
			super(continuationBase);
			owner = coroutineOwner;
		}

		@Override
		public final Object invokeSuspend(Object obj) {
			// owner.execute reads both result and label from this object, so both are set before
			// the call.
			result = obj;
			// The sign bit marks this call as a resumption of the suspended state machine.
			label |= Integer.MIN_VALUE;
			return owner.execute(null, this);
		}
	}
