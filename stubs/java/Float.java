// Stand-in for the CLDC floating point library the game calls as Float: a value held in a double,
// with only the members the game uses. Each operation returns a new value.
public class Float{
	private double v;

	public Float(int i){
		v=i;
	}
	public Float(Float f){
		v=f.v;
	}
	public Float Add(Float f){
		Float r=new Float(this);
		r.v+=f.v;
		return r;
	}
	public Float Sub(Float f){
		Float r=new Float(this);
		r.v-=f.v;
		return r;
	}
	public Float Mul(Float f){
		Float r=new Float(this);
		r.v*=f.v;
		return r;
	}
	public Float Mul(int i){
		return Mul(new Float(i));
	}
	public Float Div(Float f){
		Float r=new Float(this);
		r.v/=f.v;
		return r;
	}
	public Float Div(int i){
		return Div(new Float(i));
	}
	// the whole part, truncated toward zero
	public static Float Int(Float f){
		Float r=new Float(f);
		r.v=(long)r.v;
		return r;
	}
	public static Float sin(Float f){
		Float r=new Float(f);
		r.v=Math.sin(r.v);
		return r;
	}
	public static Float cos(Float f){
		Float r=new Float(f);
		r.v=Math.cos(r.v);
		return r;
	}
	public static Float atan(Float f){
		Float r=new Float(f);
		r.v=Math.atan(r.v);
		return r;
	}
	public static Float toRadians(Float f){
		Float r=new Float(f);
		r.v=Math.toRadians(r.v);
		return r;
	}
	// a whole value prints as a plain integer
	public String toString(){
		return v==(long)v ? String.valueOf((long)v) : String.valueOf(v);
	}
}
