/*
 * Draws an interactive arbelos: a filled upper semicircle on AB with two semicircles on AC and CB
 * cut out in the background colour. C follows the mouse's x position, and D is the point on the
 * large arc directly above C. setup fixes A, B and the large circle from the window size, then
 * stops the draw loop. Each mouse event calls redraw, so draw runs aggiorna to recompute C, D and
 * the radii before painting. While a button is held, it also shows outlines, segments AB and CD, a
 * translucent circle on diameter CD, and labelled points.
 */
import processing.core.PApplet;
import processing.core.PFont;

public class Arbelo extends PApplet {


int fSfondo;
int fPrimo;
int fSecondo;
int sPrimo;
int sSecondo;
int cLettere;
int dx, dy;
float Ax, Bx, Cx, Dx, ACx, CBx, CDx, CCx;
float Ay, By, Cy, Dy, ACy, CBy, CDy, CCy;
float CCr, ACr, CBr, CDr;

PFont fontLettere;

public void setup() {

  size(500, 300);
  ellipseMode(RADIUS);
  smooth();    

  fontLettere = loadFont("C16.vlw");
  textFont(fontLettere);
  textAlign(CENTER);

  fSfondo = color(255, 255, 255);
  fPrimo = color(0, 0, 0);
  sPrimo = color(0);
  fSecondo = color(0, 255, 0, 50);
  sSecondo = color(0, 255, 0);
  cLettere = color(0, 0, 255);

  dx=width;
  dy=height;

  CCx = dx/2;
  CCy = dy*0.9f;
  // With a 500×300 window, the radius is 210, so A is at x=40 and B at x=460, both on y=270.
  CCr = 0.42f*dx;

  Ax = CCx-CCr;
  Ay = CCy;  
   

  Bx = CCx+CCr;
  By = CCy;


  Cy = CCy;

 

  ACy = CCy;
  CBy = CCy;





  // With the loop stopped, frames are drawn only when the mouse handlers call redraw.
  noLoop();
}



public void mousePressed()
{
  redraw();
}


public void mouseMoved()
{  
   redraw();
}


public void mouseDragged()

{
  redraw();
}



public void aggiorna()
{


  // Clamping C between A and B keeps the acos argument below within [-1, 1].
  Cx = constrain(mouseX, Ax, Bx);
  // Centri e raggi
  ACx = (Ax+Cx)/2.0f;
  CBx = (Cx+Bx)/2.0f;
  Dx = Cx;

  // D sulla semicirconferenza maggiore, sulla verticale di C
  Dy = CCy-(CCr*sin(acos((Cx-CCx)/CCr)));

  CDx = Cx;
  CDy = (Cy + Dy)/2.0f;
  ACr = (Cx - Ax)/2.0f;
  CBr = (Bx - Cx)/2.0f;
  CDr = (Cy - Dy)/2.0f;
}


public void draw()
{
 
  aggiorna();

    background(fSfondo);
    smooth();
    noStroke();

    // Semicerchio maggiore
    fill(fPrimo);
    // Angles PI to TWO_PI give the upper half because screen y grows downward.
    arc(CCx, CCy, CCr, CCr, PI, TWO_PI);

    // Semicerchi iniziali
    strokeWeight(2);
    stroke(fSfondo); // colore del tratto = = il fondo
    //  colore di riempimento = = il fondo
    fill(fSfondo);
    arc(ACx, ACy, ACr, ACr, PI, TWO_PI);
    arc(CBx, CBy, CBr, CBr, PI, TWO_PI);

  if( mousePressed)
  {

     // Semicerchi interni
    strokeWeight(1);
    stroke(sSecondo);
    fill(fSfondo);
    arc(ACx, ACy, ACr, ACr, PI, TWO_PI);
    arc(CBx, CBy, CBr, CBr, PI, TWO_PI);
    
    line(Ax, Ay, Bx, By);
    line(Cx, Cy, Dx, Dy);

    strokeWeight(2);
    fill(fSecondo);

    // Cerchio di diametro CD
    ellipse(CDx, CDy, CDr, CDr);
    
  
  stroke(cLettere);
  fill(cLettere);
  
  ellipse(Ax, Ay, 2, 2);
  ellipse(Bx, By, 2, 2);
  ellipse(Cx, Cy, 2, 2);
  ellipse(Dx, Dy, 2, 2);
      
    text("A",Ax-20,Ay+20);
    text("B",Bx+20,By+20);
    text("C",Cx,Cy+20);
    
    // The D label moves away from the centre so it stays outside the arc.
    if(Dx>CCx)
    {
      text("D",Dx+20,Dy-10);
    }
    else if (Dx==CCx)
    {
      text("D",Dx,Dy-10);
    }
    else
    {
      text("D",Dx-20,Dy-10);
    }
    
 
  }
}


public static void main(String[] _args) {
    PApplet.main(new String[] { "--bgcolor=#F0F0F0", "Arbelo" });
  }

}
