/*
 * Runs a parsed script tree on its own thread by walking it recursively. Each node kind has one
 * case in decodeNode, and each node's value is returned to the node above it. Number literals come
 * back as Float, arithmetic results as Double, conditions as Boolean, bare names and quoted text
 * as String, and vectors as Object arrays. Script variables live in the shared objects table,
 * parameters for the next plugin creation or call collect in localObjects, and the local flag
 * decides which of the two an assignment writes to. A failing node appends a message to the
 * monitor and returns null, and each caller checks hasErrorMessage after decoding a child, adds
 * its own message and stops.
 */
package scripting;

import data.DataBlock;
import data.DataMatrix;
import data.FNNXTreeNode;
import data.MyLinkedList;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Hashtable;

import plugin.AbstractFNNXParallelObserver;
import plugin.FNNXFunction;
import plugin.FNNXObject;

public class FNNXInterpreter_old extends Thread{

	/**
	 * When true, As writes to localObjects instead of objects. LoBl, CrObBl and CaFuBl set it, and
	 * only CaFu and CrOb clear it, so it stays set across later statements until one of those two
	 * runs.
	 */
	private boolean local;
	private FNNXTreeNode tree;
	/**
	 * objects holds the script's global variables and is passed to every plugin constructed here.
	 * localObjects gathers the values a parameter block assigns and is emptied right after each
	 * successful configure.
	 */
	private Hashtable<String,Object> objects,localObjects;
	/**
	 * Maps a plugin name usable in scripts to the class that CaFu, CrOb and He instantiate through
	 * its (Hashtable, InterThreadMonitor) constructor.
	 */
	private Hashtable<String,Class> plugins;
	/**
	 * Holds the running flag that halts decoding and the error message that every case appends to
	 * and checks.
	 */
	private InterThreadMonitor monitor;

	/**
	 * The tables are kept by reference, so variables the script sets stay visible to whoever
	 * passed objects in.
	 */
	public FNNXInterpreter_old (FNNXTreeNode root,Hashtable<String,Object> objects,Hashtable<String,Object> localObjects,Hashtable<String,Class> plugins,InterThreadMonitor monitor) {
		
		tree=root;
		this.objects=objects;
		this.localObjects=localObjects;
		this.plugins=plugins;
		this.monitor=monitor;
		
	}

	/**
	 * Decodes the whole tree once and prints a single status line: the error message, a success
	 * note or a halt note.
	 */
	@Override
	public void run () {
		
		// Marks the run as started before decoding. The finally block clears the error and the
		// running flag even if decoding throws, so the monitor is ready for the next script.
		monitor.running();
		try {
			decodeNode(tree);
			// When the run was halted, only the halt note is printed, even if an error message is
			// also present.
			if (monitor.isRunning()) {
				if (monitor.hasErrorMessage()) {
					System.out.println(monitor.getErrorMessage());
				} else {
					System.out.println("Script executed succesfully.");
				}
			} else {
				System.out.println("Script halted.");
			}
		} finally {
			monitor.resetErrorMessage();
			monitor.notRunning();
		}

	}

	/**
	 * Evaluates one node and returns its value, or null for statements, for errors and once the
	 * monitor has stopped running. Fixed-shape nodes reach their children with getFirst and
	 * getLast, and list nodes with head, hasNode and getDoNext.
	 */
	public Object decodeNode (FNNXTreeNode tree) {
		
		// Checked on every call, so a halt set on the monitor stops the walk at the next node.
		// Loops then see a null condition and end.
		if (!monitor.isRunning()) {
			return null;
		}
		
		// Every node carries an FNNXToken, and the token kind picks the case.
		FNNXToken currentToken=(FNNXToken)(tree.getObject());
		switch (currentToken.getToken()) {
			
			// Returns the length as a Float: an Object array gives its element count, a DataBlock
			// its number of parts and a DataMatrix its number of rows.
			case Le:
				
				FNNXTreeNode node=(FNNXTreeNode)(tree.getFirst());
				Object decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Impossible to decode object. Impossible to calculate length.");
					return null;
				}
				// A String result is taken as a variable name and replaced by that variable's
				// value. A name missing from objects is an error.
				if (decoded instanceof String) {
					String varName=(String)decoded;
					if (!objects.containsKey(varName)) {
						monitor.appendErrorMessage("Error. Impossible to find variable \""+varName+"\".");
						return null;
					}
					decoded=objects.get(varName);
				}
				Object[] array;
				if (decoded instanceof Object[]) {
					array=(Object[])decoded;
					return new Float(array.length);
				} else if (decoded instanceof DataBlock) {
					return new Float(((DataBlock)decoded).getNParts());
				} else if (decoded instanceof DataMatrix) {
					return new Float(((DataMatrix)decoded).getNRows());
				} 
				monitor.appendErrorMessage("Error. The object is not an array. Impossible to calculate length.");
				return null;
							
			// Mi, Ma, WhMi and WhMa share one scan and differ only in what the inner switch
			// returns. The operand must resolve to an Object array.
			case Mi:
			
			case Ma:
			
			case WhMi:
			
			case WhMa:
				
				node=(FNNXTreeNode)(tree.getFirst());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Impossible to decode object. Impossible to calculate min-max.");
					return null;
				}
				if (decoded instanceof String) {
					String varName=(String)decoded;
					if (!objects.containsKey(varName)) {
						monitor.appendErrorMessage("Error. Impossible to find variable \""+varName+"\".");
						return null;
					}
					decoded=objects.get(varName);
				}
				Number[] numberArray;
				if (decoded instanceof Object[]) {
					Object[] tempArray=(Object[])decoded;
					// Each element must be a Float. Any other element type, a Double included,
					// makes the cast fail and ends with the "not an array of numbers" error.
					try {
						numberArray=new Number[tempArray.length];
						for (int i=0;i<numberArray.length;i++) {
							numberArray[i]=(Float)tempArray[i];
						}
					} catch (ClassCastException ce) {
						monitor.appendErrorMessage("Error. The object is not an array of numbers. Impossible to calculate min-max.");
						return null;
					}
				} else {
					monitor.appendErrorMessage("Error. The object is not an array. Impossible to calculate min-max.");
					return null;
				}
				if (numberArray.length==0) {
					monitor.appendErrorMessage("Error. The array is empty. Impossible to calculate min-max.");
					return null;
				}
				// Both scans start from element 0, and ties keep the earliest index because only a
				// strictly smaller or larger value replaces the current one.
				float op1=numberArray[0].floatValue();
				int mi=0;
				float op2=numberArray[0].floatValue();
				int ma=0;
				for (int i=1;i<numberArray.length;i++) {
					// A NaN current value is replaced by the next element whatever it is. For
					// [NaN, 3, 1] the minimum becomes 3 at index 1 and then 1 at index 2, while
					// the maximum becomes 3 at index 1 and stays there. A later NaN never wins,
					// since comparisons with NaN are false.
					if (numberArray[i].floatValue()<op1 || Float.isNaN(op1)) {
						op1=numberArray[i].floatValue();
						mi=i;
					}
					if (numberArray[i].floatValue()>op2 || Float.isNaN(op2)) {
						op2=numberArray[i].floatValue();
						ma=i;
					}
				}
				// min, max, or the index where each was found
				switch (currentToken.getToken()) {
					
					case Mi:
						
						return new Float(op1);
						
					case Ma:
						
						return new Float(op2);
						
					case WhMi:
						
						return new Float(mi);
						
					case WhMa:
						
						return new Float(ma);
						
					default:
						
						return null;
						
				}

			// Drops the first and last characters, so the token text must be at least two
			// characters long.
			case quot:
				
				return currentToken.getText().substring(1,currentToken.getText().length()-1);

			// Every number literal becomes a Float, so 3 reads as 3.0 when printed or
			// concatenated.
			case number:
				
				return Float.valueOf(currentToken.getText());

			case bool:
				
				return Boolean.valueOf(currentToken.getText());

			// A bare name returns its own text, not its value. Each case that accepts a name looks
			// it up in objects itself.
			case name:
				
				return currentToken.getText();

			// Runs the statements in order and stops at the first one that leaves an error
			// message.
			case main:
			
				tree.head();
				while (tree.hasNode()) {
					node=(FNNXTreeNode)(tree.getDoNext());
					decodeNode(node);
					if (monitor.hasErrorMessage()) {
						return null;
					}
				}
				return null;
				
			// LoBl sets local and then falls through, so its assignments go to localObjects. Bl
			// and GlBl leave the flag as it is.
			case LoBl:
				
				local=true;

			case Bl:

			case GlBl:
			
				tree.head();
				while (tree.hasNode()) {
					node=(FNNXTreeNode)(tree.getDoNext());
					decodeNode(node);
					if (monitor.hasErrorMessage()) {
						return null;
					}
				}
				return null;

			// The first child is the condition and the last child is the body. The body runs only
			// when the condition decodes to true, and nothing runs when it is false.
			case IfBl:
				
				node=(FNNXTreeNode)(tree.getFirst());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Impossible to decode condition.");
					return null;
				}
				if ((Boolean)decoded) {
					node=(FNNXTreeNode)(tree.getLast());
					decoded=decodeNode(node);
					if (monitor.hasErrorMessage()) {
						monitor.appendErrorMessage("Error. Impossible to continue loop execution.");
						return null;
					}
				}
				return null;
				
			// The condition is decoded once before the loop and again after each run of the body,
			// so a body that never changes it loops until the monitor is halted.
			case WhLo:
				
				node=(FNNXTreeNode)(tree.getFirst());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Impossible to decode condition.");
					return null;
				}
				while ((Boolean)decoded) {
					node=(FNNXTreeNode)(tree.getLast());
					decoded=decodeNode(node);
					if (monitor.hasErrorMessage()) {
						monitor.appendErrorMessage("Error. Impossible to continue loop execution.");
						return null;
					}
					node=(FNNXTreeNode)(tree.getFirst());
					decoded=decodeNode(node);
					if (monitor.hasErrorMessage() || decoded==null) {
						monitor.appendErrorMessage("Error. Impossible to decode condition.");
						return null;
					}
				}
				return null;
				
			// The operand is the first child and the operator the last. The result is the new
			// value, stored as a Double only when the operand was a variable name: with i holding
			// 4, i++ stores and returns 5.0.
			case Ex2Post:
				
				node=(FNNXTreeNode)(tree.getFirst());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Impossible to decode operand.");
					return null;
				}
				String postVarName=null;
				if (decoded instanceof String) {
					postVarName=(String)decoded;
					if (!objects.containsKey(postVarName)) {
						monitor.appendErrorMessage("Error. Impossible to find variable \""+postVarName+"\".");
						return null;
					}
					decoded=objects.get(postVarName);
				}
				// Float and Double operands both pass because both are Numbers. A Boolean or a
				// non-variable String fails the cast.
				try {
					op1=((Number)decoded).floatValue();
				} catch (ClassCastException ce) {
					monitor.appendErrorMessage("Error. Operand is not a valid number.");
					return null;
				}
				node=(FNNXTreeNode)(tree.getLast());
				switch (((FNNXToken)(node.getObject())).getToken()) {

					case inc:
						
						decoded=new Double(op1+1);
						if (postVarName!=null) {
							objects.put(postVarName,decoded);
						}
						return decoded;
						
					case dec:

						decoded=new Double(op1-1);
						if (postVarName!=null) {
							objects.put(postVarName,decoded);
						}
						return decoded;

					default:

						monitor.appendErrorMessage("Error. Invalid operation.");
						return null;

				}	
				
			// Mirrors Ex2Post with the operator first and the operand last.
			case Ex2Pre:
				
				node=(FNNXTreeNode)(tree.getLast());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Impossible to decode operand.");
					return null;
				}
				String preVarName=null;
				if (decoded instanceof String) {
					preVarName=(String)decoded;
					if (!objects.containsKey(preVarName)) {
						monitor.appendErrorMessage("Error. Impossible to find variable \""+preVarName+"\".");
						return null;
					}
					decoded=objects.get(preVarName);
				}
				try {
					op1=((Number)decoded).floatValue();
				} catch (ClassCastException ce) {
					monitor.appendErrorMessage("Error. Operand is not a valid number.");
					return null;
				}
				node=(FNNXTreeNode)(tree.getFirst());
				switch (((FNNXToken)(node.getObject())).getToken()) {
					
					case neg:

					case sub:

						// neg (-*), or sub in prefix position, is negation, so -*x gives -1*x.
						return new Double(-1*op1);
						
					case inc:
						
						// stored back as the postfix form does, so ++i and i++ both change i
						decoded=new Double(op1+1);
						if (preVarName!=null) {
							objects.put(preVarName,decoded);
						}
						return decoded;
						
					case dec:
						
						decoded=new Double(op1-1);
						if (preVarName!=null) {
							objects.put(preVarName,decoded);
						}
						return decoded;
																			
					default:
						
						monitor.appendErrorMessage("Error. Invalid operation.");
						return null;
				
				}
				
			case Ex:

			case LoEx:

				// After clean a parenthesised expression or condition holds one child, its value.
				return decodeNode((FNNXTreeNode)(tree.getFirst()));

			// Logical not of the last child. The operand is not looked up as a variable, so only a
			// value that decodes straight to a Boolean, such as a comparison or a bool literal, is
			// accepted.
			case LoEx2Pre:

				decoded=decodeNode((FNNXTreeNode)(tree.getLast()));
				if (monitor.hasErrorMessage() || !(decoded instanceof Boolean)) {
					monitor.appendErrorMessage("Error. Impossible to decode condition.");
					return null;
				}
				return new Boolean(!(Boolean)decoded);

			// A binary operation on three children: left operand first, operator second to last,
			// right operand last. The left operand's type alone decides between the logical and
			// the numeric path.
			case Ex3:
			
			case LoEx3:
				
				node=(FNNXTreeNode)(tree.getFirst());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Impossible to decode first operand.");
					return null;
				}
				if (decoded instanceof String) {
					String varName=(String)decoded;
					if (!objects.containsKey(varName)) {
						monitor.appendErrorMessage("Error. Impossible to find variable \""+varName+"\".");
						return null;
					}
					decoded=objects.get(varName);
				}
				// and, or and xor join two conditions, which decode to true or false
				if (decoded instanceof Boolean) {
					Boolean condition=(Boolean)decoded;
					// Both sides are always decoded, so and and or never skip the right side. The
					// right side must itself decode to a Boolean and is not looked up as a
					// variable.
					decoded=decodeNode((FNNXTreeNode)(tree.getLast()));
					if (monitor.hasErrorMessage() || !(decoded instanceof Boolean)) {
						monitor.appendErrorMessage("Error. Impossible to decode second operand.");
						return null;
					}
					// tail and then previous move this node's cursor onto the operator child,
					// which is read without being decoded.
					tree.tail();
					tree.previous();
					switch (((FNNXToken)(((FNNXTreeNode)(tree.getCurrent())).getObject())).getToken()) {
						
						case and:
							
							return new Boolean(condition && (Boolean)decoded);
							
						case or:
							
							return new Boolean(condition || (Boolean)decoded);
							
						case xor:
							
							return new Boolean(condition ^ (Boolean)decoded);
							
						default:
							
							monitor.appendErrorMessage("Error. Invalid operation.");
							return null;
					}
				}
				// Numeric operands are narrowed to float first. Every arithmetic result comes back
				// as a Double, while comparisons give a Boolean.
				try {
					op1=((Number)decoded).floatValue();
				} catch (ClassCastException ce) {
					monitor.appendErrorMessage("Error. First operand is not a valid number.");
					return null;
				}
				node=(FNNXTreeNode)(tree.getLast());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Impossible to decode second operand.");
					return null;
				}
				if (decoded instanceof String) {
					String varName=(String)decoded;
					if (!objects.containsKey(varName)) {
						monitor.appendErrorMessage("Error. Impossible to find variable \""+varName+"\".");
						return null;
					}
					decoded=objects.get(varName);
				}
				try {
					op2=((Number)decoded).floatValue();
				} catch (ClassCastException ce) {
					monitor.appendErrorMessage("Error. Second operand is not a valid number.");
					return null;
				}
				// the operator is the node right before the second operand
				tree.tail();
				tree.previous();
				node=(FNNXTreeNode)(tree.getCurrent());
				switch (((FNNXToken)(node.getObject())).getToken()) {
					
					case add:

						return new Double(op1+op2);
						
					case sub:
						
						return new Double(op1-op2);
						
					case mult:
						
						return new Double(op1*op2);
						
					case div:

						// A zero divisor stops div and mod with an error naming the operator's
						// line. Otherwise the float result is widened, so 7 mod 2 gives 1.0.
						if (op2==0) {
							monitor.appendErrorMessage("Error. Division by zero in line "+
								String.valueOf((((FNNXToken)(node.getObject())).getLineNumber()))+".");
							return null;
						}
						return new Double(op1/op2);
						
					case mod:

						if (op2==0) {
							monitor.appendErrorMessage("Error. Division by zero in line "+
								String.valueOf((((FNNXToken)(node.getObject())).getLineNumber()))+".");
							return null;
						}
						return new Double(op1%op2);
						
					case exp:
						
						return new Double(Math.pow(op1,op2));
						
					// Equality is exact on the float values, so a Float 3 and a Double 3.0 compare
					// equal.
					case eq:
						
						return new Boolean(op1==op2);
						
					case diff:
						
						return new Boolean(op1!=op2);
						
					case less:
						
						return new Boolean(op1<op2);
						
					case lessEq:
						
						return new Boolean(op1<=op2);
						
					case more:
						
						return new Boolean(op1>op2);
						
					case moreEq:
						
						return new Boolean(op1>=op2);
						
					default:
						
						monitor.appendErrorMessage("Error. Invalid operation.");
						return null;
							
				}
			
			// Each element is decoded in order and kept as returned, so a name inside a vector
			// stays as its text. An empty vector gives a zero-length array, and a null element
			// ends with an error.
			case Ve1:
			
			case Ve:
				
				MyLinkedList tempVec=new MyLinkedList();
				tree.head();
				while (tree.hasNode()) {
					node=(FNNXTreeNode)(tree.getDoNext());
					decoded=decodeNode(node);
					if (monitor.hasErrorMessage() || decoded==null) {
						monitor.appendErrorMessage("Error. Impossible to decode vector element.");
						return null;
					}
					tempVec.append(decoded);
				}
				// The linked list is copied into an array sized from its count, one slot per
				// element in the same order.
				Object[] vector=new Object[tempVec.size()];
				tempVec.head();
				int i=0;
				while (tempVec.hasNode()) {
					vector[i]=tempVec.getDoNext();
					i++;
				}
				return vector;
				
			// The first child must decode to the array variable's name and the last child to the
			// index.
			case In:

				int index=0;
				node=(FNNXTreeNode)(tree.getFirst());
				String name=(String)decodeNode(node);
				if (monitor.hasErrorMessage() || name==null) {
					monitor.appendErrorMessage("Error. Impossible to find a variable name.");
					return null;
				}
				if (!objects.containsKey(name)) {
					monitor.appendErrorMessage("Error. Impossible to find variable \""+name+"\".");
					return null;
				}
				decoded=objects.get(name);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Variable \""+name+"\" is not initialized.");
					return null;
				}
				if (decoded instanceof Object[]) {
					array=(Object[])decoded;
				} else {
					monitor.appendErrorMessage("Error. Variable \""+name+"\" is not a valid array.");
					return null;
				}
				node=(FNNXTreeNode)(tree.getLast());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Missing index.");
					return null;
				}
				// The index is a number, a calculation or a variable name that holds one.
				if (decoded instanceof Number) {
					// intValue truncates toward zero, so an index of 2.7 reads element 2. The
					// bounds check below then requires 0 <= index < length.
					index=((Number)decoded).intValue();
				} else {
					String indexName=(String)decoded;
					if (!objects.containsKey(indexName)) {
						monitor.appendErrorMessage("Error. Missing index.");
						return null;
					}
					decoded=objects.get(indexName);
					if (monitor.hasErrorMessage() || decoded==null) {
						monitor.appendErrorMessage("Error. Variable \""+indexName+"\" is not initialized.");
						return null;
					}
					if (decoded instanceof Number) {
						index=((Number)decoded).intValue();
					} else {
						monitor.appendErrorMessage("Error. Wrong index type.");
						return null;
					}
				}
				if (index<array.length && index>=0) {
					return array[index];
				}
				monitor.appendErrorMessage("Error. Index out of bounds for variable \""+name+"\".");
				return null;
			
			// An existing variable with this name is called before any plugin of that name is
			// looked up. local is cleared first so that later assignments go to objects again.
			case CaFu:

				local=false;
				node=(FNNXTreeNode)(tree.getFirst());
				name=(String)decodeNode(node);
				if (monitor.hasErrorMessage() || name==null) {
					monitor.appendErrorMessage("Error. Impossible to find a plugin name.");
					return null;
				}
				if (objects.containsKey(name)) {
					decoded=objects.get(name);
					try {
						// configure sees both tables while localObjects still holds the parameters
						// from the preceding block. The table is emptied only after configure
						// succeeds.
						if (!((FNNXObject)decoded).configure(objects,localObjects,monitor)) {
							monitor.appendErrorMessage("Error. Impossible to configure plugin \""+name+"\".");
							return null;
						}
						localObjects.clear();
						Object result=((FNNXFunction)decoded).eval(monitor);
						// primitive arrays are turned into Object arrays
						if (result!=null && result.getClass().isArray() && !(result instanceof Object[])) {
							// A float[] holding 1 and 2 becomes an Object[] holding Float 1.0 and
							// Float 2.0 through Array.get, so Le, In and Sh can treat it like any
							// vector.
							Object[] copy=new Object[Array.getLength(result)];
							for (int j=0;j<copy.length;j++) {
								copy[j]=Array.get(result,j);
							}
							result=copy;
						}
						return result;
					} catch (ClassCastException ce) {
						monitor.appendErrorMessage("Error. Variable \""+name+"\" is not a valid plugin.");
						return null;
					}
				}
				// Without such a variable, a fresh instance of the plugin class is built for this
				// one call, with the shared objects table and the monitor as constructor
				// arguments.
				if (plugins.containsKey(name)) {
					Class pluginClass=plugins.get(name);
					try {
						decoded=pluginClass.getConstructor(new Class[]{Hashtable.class,InterThreadMonitor.class}).newInstance(new Object[]{objects,monitor});
						if (!((FNNXObject)decoded).configure(objects,localObjects,monitor)) {
							monitor.appendErrorMessage("Error. Impossible to configure plugin \""+name+"\".");
							return null;
						}
						localObjects.clear();
						Object result=((FNNXFunction)decoded).eval(monitor);
						// primitive arrays are turned into Object arrays
						if (result!=null && result.getClass().isArray() && !(result instanceof Object[])) {
							Object[] copy=new Object[Array.getLength(result)];
							for (int j=0;j<copy.length;j++) {
								copy[j]=Array.get(result,j);
							}
							result=copy;
						}
						return result;
					} catch (NoSuchMethodException ne) {
						monitor.appendErrorMessage("Error. Impossible to access plugin \""+name+"\". (method)");
						return null;
					} catch (IllegalAccessException ie) {
						monitor.appendErrorMessage("Error. Impossible to access plugin \""+name+"\". (access)");
						return null;
					} catch (InvocationTargetException ie) {
						monitor.appendErrorMessage("Error. Impossible to access plugin \""+name+"\". (target)");
						return null;
					} catch (InstantiationException ie) {
						monitor.appendErrorMessage("Error. Impossible to access plugin \""+name+"\". (instantiation)");
						return null;	
					}
				} else {
					monitor.appendErrorMessage("Error. Impossible to find plugin \""+name+"\".");
					return null;
				}

			case CrObBl:

			case CaFuBl:

				// The Bl of these is the parameter block, so it writes to localObjects as LoBl does.
				local=true;

			case CrObLoBl:

			case CaFuLoBl:

				// the local block is decoded first, then the creation or call that uses it
				node=(FNNXTreeNode)(tree.getLast());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage()) {
					monitor.appendErrorMessage("Error. Malformed block.");
					return null;
				}
				// When the first child is a CaFu or CrOb, it configures from the filled
				// localObjects and clears local, so assignments after this statement go to objects
				// again.
				node=(FNNXTreeNode)(tree.getFirst());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage()) {
					monitor.appendErrorMessage("Error. Impossible to create object.");
					return null;
				}
				return decoded;

			// Builds and configures a new plugin instance and returns the object itself, where
			// CaFu returns the result of eval. The object is kept only if an assignment stores it.
			case CrOb:

				local=false;
				node=(FNNXTreeNode)(tree.getFirst());
				name=(String)decodeNode(node);
				if (monitor.hasErrorMessage() || name==null) {
					monitor.appendErrorMessage("Error. Impossible to find a variable name.");
					return null;
				}
				if (plugins.containsKey(name)) {
					Class pluginClass=plugins.get(name);
					try {
						decoded=pluginClass.getConstructor(new Class[]{Hashtable.class,InterThreadMonitor.class}).newInstance(new Object[]{objects,monitor});
						if (!((FNNXObject)decoded).configure(objects,localObjects,monitor)) {
							monitor.appendErrorMessage("Error. Impossible to configure plugin.");
							return null;
						}
						localObjects.clear();
						return decoded;
					} catch (NoSuchMethodException ne) {
						monitor.appendErrorMessage("Error. Impossible to access plugin \""+name+"\". (method)");
						return null;
					} catch (IllegalAccessException ie) {
						monitor.appendErrorMessage("Error. Impossible to access plugin \""+name+"\". (access)");
						return null;
					} catch (InvocationTargetException ie) {
						monitor.appendErrorMessage("Error. Impossible to access plugin \""+name+"\". (target)");
						return null;
					} catch (InstantiationException ie) {
						monitor.appendErrorMessage("Error. Impossible to access plugin \""+name+"\". (instantiation)");
						return null;
					}
				} else {
					monitor.appendErrorMessage("Error. Impossible to find plugin \""+name+"\".");
					return null;
				}
				
			// Builds an instance only to print its description. Nothing is stored, and all four
			// reflection failures share one error.
			case He:

				node=(FNNXTreeNode)(tree.getFirst());
				name=(String)decodeNode(node);
				if (!plugins.containsKey(name)) {
					monitor.appendErrorMessage("Error. Impossible to find plugin \""+name+"\".");
					return null;
				}
				try {
					decoded=plugins.get(name).getConstructor(new Class[]{Hashtable.class,InterThreadMonitor.class}).newInstance(new Object[]{objects,monitor});
					System.out.println(((FNNXObject)decoded).getDescription());
					return null;
				} catch (ReflectiveOperationException re) {
					monitor.appendErrorMessage("Error. Impossible to access plugin \""+name+"\".");
					return null;
				}

			// The first child is the target name and the last child the value. When the value node
			// is itself a name, that variable's value is copied instead, and it must exist and be
			// non-null.
			case As:
			
				node=(FNNXTreeNode)(tree.getFirst());
				name=(String)decodeNode(node);
				if (monitor.hasErrorMessage() || name==null) {
					monitor.appendErrorMessage("Error. Impossible to find a variable name.");
					return null;
				}
				node=(FNNXTreeNode)(tree.getLast());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Impossible to assign a value to variable \""+name+"\".");
					return null;
				}
				if (((FNNXToken)(node.getObject())).getToken()==Names.tokens.name) {
					String varName=decoded.toString();
					if (!objects.containsKey(varName)) {
						monitor.appendErrorMessage("Error. Impossible to find variable \""+varName+"\".");
						return null;
					}
					decoded=objects.get(varName);
					if (decoded==null) {
						monitor.appendErrorMessage("Error. Variable \""+varName+"\" is not initialized.");
						return null;
					}
				}
				// With local set, the value reaches only localObjects, where the next configure
				// reads it.
				if (local) {
					localObjects.put(name,decoded);
				} else {
					// put returns the value being replaced, and containsValue checks, using
					// equals, whether another variable still holds it.
					Object tempObject=objects.put(name,decoded);
					// stop a replaced observer that is no longer referenced
					if (tempObject!=null && !objects.containsValue(tempObject)) {
						if (tempObject instanceof AbstractFNNXParallelObserver) {
							((AbstractFNNXParallelObserver)tempObject).getMonitor().abort();
							((AbstractFNNXParallelObserver)tempObject).free();
						}
					}
				}
				return null;
			
			// A number literal is a Float, so joining "n=" and 3 gives n=3.0. An array element is
			// written with Arrays.toString, for example [1.0, 2.0].
			case Cat:

				// the elements' text one after the other
				String text="";
				tree.head();
				while (tree.hasNode()) {
					node=(FNNXTreeNode)(tree.getDoNext());
					decoded=decodeNode(node);
					if (monitor.hasErrorMessage() || decoded==null) {
						monitor.appendErrorMessage("Error. Impossible to decode object. Impossible to concatenate.");
						return null;
					}
					// Only a name node is looked up. A quoted text keeps its own text even if it
					// matches a variable name.
					if (((FNNXToken)(node.getObject())).getToken()==Names.tokens.name) {
						String varName=decoded.toString();
						if (!objects.containsKey(varName)) {
							monitor.appendErrorMessage("Error. Impossible to find variable \""+varName+"\".");
							return null;
						}
						decoded=objects.get(varName);
					}
					text=text+(decoded instanceof Object[] ? Arrays.toString((Object[])decoded) : decoded.toString());
				}
				return text;

			case So:

				// source("file"), or source(x) with x holding the path: the file runs here with the
				// same variables
				node=(FNNXTreeNode)(tree.getFirst());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Impossible to decode file name.");
					return null;
				}
				if (((FNNXToken)(node.getObject())).getToken()==Names.tokens.name) {
					String varName=decoded.toString();
					if (!objects.containsKey(varName)) {
						monitor.appendErrorMessage("Error. Impossible to find variable \""+varName+"\".");
						return null;
					}
					decoded=objects.get(varName);
				}
				FNNXTreeNode script;
				try {
					script=FNNXMain.read(String.valueOf(decoded));
				} catch (IOException ie) {
					monitor.appendErrorMessage("Error. Impossible to read file \""+decoded+"\".");
					return null;
				}
				if (script==null) {
					monitor.appendErrorMessage("Error. Syntax error in file \""+decoded+"\".");
					return null;
				}
				// The sourced tree is decoded by this same method, so it also shares localObjects,
				// the local flag and the monitor, and an error inside it stops the caller as well.
				return decodeNode(script);

			// Prints one value: an array with Arrays.toString, a plugin object through its show
			// text, and anything else with toString. The statement itself yields null.
			case Sh:
				
				node=(FNNXTreeNode)(tree.getFirst());
				decoded=decodeNode(node);
				if (monitor.hasErrorMessage() || decoded==null) {
					monitor.appendErrorMessage("Error. Impossible to decode object. Impossible to show.");
					return null;
				}
				if (((FNNXToken)(node.getObject())).getToken()==Names.tokens.name) {
					String varName=decoded.toString();
					if (!objects.containsKey(varName)) {
						monitor.appendErrorMessage("Error. Impossible to find variable \""+varName+"\".");
						return null;
					}
					decoded=objects.get(varName);
				}
				if (decoded instanceof Object[]) {
					array=(Object[])decoded;
					System.out.println(Arrays.toString(array));
				} else if (decoded instanceof FNNXObject) {
					System.out.println(((FNNXObject)decoded).show());
				} else {
					System.out.println(decoded.toString());
				}
				return null;
											
		}

		// Reached only for token kinds without a case above, such as operator tokens, which the
		// cases read directly instead of decoding.
		return null;

	}
	
}
