package scripting;

import java.io.Serializable;

/** Names of the basic commands and other definitions used by the script language.
 */
public abstract class Names implements Serializable, Cloneable {

    @Override
    public Names clone() {
        try {
            // Names implements Cloneable, so super.clone() does not throw here. The copy is
            // shallow.
            return (Names) super.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** Types of activation function.
     */
    public static enum activationFunction {
	TANH, SIGM, LINEAR, EXP
    }

    /** Types of output function.
     */
    public static enum outputFunction {
	LINEAR, CLIP_01, CLIP_11
    }

    /** Methods for calculating the relevance.
     */
    public static enum relevanceMethod {
	GARSON, OVERALL_CONNECTIONS, ANNIGMA, INPUT_PERTURBATION_NOISE, INPUT_PERTURBATION_FIX, INPUT_CANCELLATION, SENSITIVITY, OTHER
    }

    /** Possible modes of a plot.
     */
    public static enum plotModes {
	none, YvsT_multi, YvsT_single, bars
    }

    /** Commands exchanged between the worker and the main thread.
     */
    public static enum interThreadCommands {
	/**
	 * doNothing marks an empty InterThreadBuffer. init makes InterThreadMonitor rebuild both
	 * buffers, using the command's parameter as their length.
	 */
	doNothing, init, setMaxIterations, openFile, closeFile, setPlotterMode, clearPlot, newData, lastData, writeMessage
    }

    /** Possible test modes.
     */
    public static enum testType {
	noTest, getOutput, quantization
    }

    /** Names of the allowed commands.
     */
    public static enum command {
	begin, onlineBackpropagation, splitDataset, sampleDataset, performance, relevance, profile, getOutput, loop, growingNeuralGas, quantizer, loadASCIIFile, extractDataBlock, newVar, fromPlugin
    }

    /** Configuration flags.
     */
    public static enum configuration {
	singleCommand, begin, configuration
    }

    /** Methods for the construction of a command.
     */
    public static enum constructionMethod {
	addAtTheEnd, insertBefore
    }

    /** Flags used when reading a FENNIX config file.
     */
    public static enum readFileCommand {
	data, unknownCommand, comment, newBlock, badFormat
    }	

    /**
     *  Actions for variable blocks.
     */
    public static enum actions {
        create, call
    }

    /** Tokens for the FENNIX command language lexer.
     */
    public static enum tokens {
	/**
	 * Lexer tokens, group names and rule results share this one enum. compare treats a rule entry
	 * as a group when it equals a group's name.
	 */
	main, name, number, assign, space, newLine, sep, decimal,
	quot, length, show, concat, bool, help,
	Mi, Ma, WhMi, WhMa, min, max, whereMin, whereMax, ArOp, add, sub, neg, mult, div,
	mod, exp, inc, dec, LoOp, and, or, not, xor, diff,
	eq, less, more, lessEq, moreEq, openP, closeP, openB, closeB, openA, closeA,
	create, call, load, cond, condElse, whileLoop, unknown, error,
	//Grammar nodes
	Bl, ObNa, CrOb, CrObBl, CrObLoBl, LoBl, As, CaFu, CaFuBl, CaFuLoBl, So, Ne,
	Ex, LoEx, LoEx3, LoEx2Pre,
	Ex2Post, Ex2Pre, Ex3, El, Ve, Ve1, In, GlBl, Co, WhLo, Le, Sh,
	IfBl, ToSh, Cat, He
    }

    /** Frequency of a token or grammar node in a rule.
     */
    public static enum tokenFreq {
	/**
	 * single means exactly one and some one or more. any means zero or more. anyUnordered means a
	 * run of such entries matched in any order, each zero or more times.
	 */
	single, some, any, anyUnordered
    }

    /** Formats of the files that can be loaded.
     */
    public static enum fileFormats {
	FENNIX_005, FENNIX_008
    }
}
